/*
 * Global applink path, empty by default; the tests show that a non-empty value adds the device ID
 * to the URL.
 */
package app.deeplink;

public class SdkInitTask {
    public static String applinkPath = "";
}
