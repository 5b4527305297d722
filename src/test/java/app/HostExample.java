/*
 * Wires every shared static from system properties before a listener fires, because the redirect
 * reads them while the callback runs. Failure is chosen whenever -Derror is present, and success
 * otherwise.
 */
package app;

import static java.lang.System.getProperty;

import android.app.Application;
import android.provider.Settings;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import app.conversion.ConversionListener;
import app.deeplink.*;
import app.web.DeviceHelper;

// Plays the attribution SDK: one callback from the -D properties, then prints the URL opened.
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        // Must come first, since RedirectStore launches through this Context.
        RemoteConfigTask.home = app;
        RemoteConfig.accountId = getProperty("account", "");
        SdkInitTask.applinkPath = getProperty("applink", "");
        // Robolectric lets the test write ANDROID_ID, so the device part of the URL comes from
        // -Ddevice.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, getProperty("device", ""));
        ConversionListener listener = new ConversionListener(getProperty("key", ""));
        if (getProperty("error") != null) {
            listener.onConversionDataFail(getProperty("error"));
        } else {
            listener.onConversionDataSuccess(Map.of(DeviceHelper.decode(""), getProperty("campaign", "")));
        }
        // The started intent's data string is the same URL that RedirectStore saved.
        System.out.println(Shadows.shadowOf(app).getNextStartedActivity().getDataString());
    }
}
