/*
 * Global account prefix that FallbackJob puts at the front of every redirect URL.
 */
package app.deeplink;

public class RemoteConfig {
    public static String accountId = "";
}
