/*
 * decode returns its input unchanged, processEntries sets RedirectStore's shared tag, and
 * getDeviceId reads the platform ANDROID_ID setting.
 */
package app.web;

import android.content.Context;
import android.provider.Settings;

public class DeviceHelper {
    // The hidden strings are handed on as they are.
    public static String decode(String string) {
        return string;
    }

    public void processEntries(String path) {
        // Keeps the text before the first underscore, so "c_1" gives "c"; a string with no
        // underscore is kept whole.
        RedirectStore.tag = path.split("_")[0];
    }

    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
