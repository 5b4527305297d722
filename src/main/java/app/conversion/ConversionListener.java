/*
 * Handles AppsFlyer conversion callbacks once and turns their result into a URL for
 * RedirectStore.storeAndRedirect, or runs FallbackJob(6) when there is nothing to build from. The
 * URL is RemoteConfig.accountId, then RedirectStore.getTag(), then SdkInitTask.applinkPath (or the
 * conversion's primary value when that path is empty), then a decoded separator and the tracking
 * key or error, optionally followed by a deep link and the device id. The step counter is shared
 * by the success and failure callbacks, so whichever arrives first wins.
 */
package app.conversion;

import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;
import java.util.Objects;

import app.jobs.FallbackJob;

import app.web.DeviceHelper;

import app.web.RedirectStore;

import app.deeplink.RemoteConfig;
import app.deeplink.RemoteConfigTask;
import app.deeplink.SdkInitTask;

public class ConversionListener
implements AppsFlyerConversionListener {
    /**
     * Set only by onConversionDataSuccess when the first decoded key holds an accepted value.
     */
    public boolean hasPrimaryValue = false;
    public boolean hasDeepLink = false;
    // Only the first conversion callback is handled.
    public int step = 1;
    public String primaryValue = "";
    public String deepLink;
    /**
     * Static, so each new listener overwrites the key every instance uses.
     */
    public static String trackingKey;

    @Override
    public void onAppOpenAttribution(Map<String, String> map) {
    }

    @Override
    public void onConversionDataFail(String error) {
        if (step != 1) return;
        Log.i(DeviceHelper.decode(""), DeviceHelper.decode(""));
        // Raising step to 2 makes any later success or failure callback return at its first check.
        this.step = 1 + this.step;
        if (SdkInitTask.applinkPath.equals("")) {
            new FallbackJob(6).run();
            return;
        }
        new DeviceHelper().processEntries(SdkInitTask.applinkPath);
        // The failure URL carries the error text where success puts the tracking key, then the
        // device id.
        StringBuilder stringBuilder = new StringBuilder().insert(0, RemoteConfig.accountId).append(RedirectStore.getTag()).append(SdkInitTask.applinkPath).append(DeviceHelper.decode("")).append(error);
        DeviceHelper deviceHelper = new DeviceHelper();
        RedirectStore.storeAndRedirect(stringBuilder.append(deviceHelper.getDeviceId(RemoteConfigTask.home)).toString());
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> data) {
        if (step != 1) return;
        Log.i(DeviceHelper.decode(""), DeviceHelper.decode(""));
        // A value is kept only if it is non-empty and matches neither of two decoded rejected
        // strings.
        if (data.containsKey(DeviceHelper.decode(""))) {
            String value = Objects.toString(data.get(DeviceHelper.decode("")), "");
            if (!(value.equals("") || value.equals(DeviceHelper.decode("")) || value.equals(DeviceHelper.decode("")))) {
                this.hasPrimaryValue = true;
                this.primaryValue = value;
            }
        }
        if (data.containsKey(DeviceHelper.decode(""))) {
            String link = Objects.toString(data.get(DeviceHelper.decode("")), "");
            if (!(link.equals(DeviceHelper.decode("")) || link.equals(DeviceHelper.decode("")) || link.equals("") || link.equals(DeviceHelper.decode("")))) {
                this.hasDeepLink = true;
                // The stored link gets a decoded prefix, so it can be appended straight onto the
                // URL.
                this.deepLink = new StringBuilder().insert(0, DeviceHelper.decode("")).append(link).toString();
            }
        }
        this.step = 1 + this.step;
        if (SdkInitTask.applinkPath.equals("")) {
            // With no applink path, the primary value takes the path's place and no device id is
            // added.
            if (this.hasPrimaryValue) {
                new DeviceHelper().processEntries(this.primaryValue);
                StringBuilder stringBuilder = new StringBuilder().insert(0, RemoteConfig.accountId).append(RedirectStore.getTag()).append(this.primaryValue).append(DeviceHelper.decode("")).append(trackingKey);
                RedirectStore.storeAndRedirect(stringBuilder.toString());
                return;
            }
            new FallbackJob(6).run();
            return;
        }
        new DeviceHelper().processEntries(SdkInitTask.applinkPath);
        Log.i(DeviceHelper.decode(""), DeviceHelper.decode(""));
        String url = new StringBuilder().insert(0, RemoteConfig.accountId).append(RedirectStore.getTag()).append(SdkInitTask.applinkPath).append(DeviceHelper.decode("")).append(trackingKey).toString();
        // A primary value takes precedence: the URL is sent without deep link or device id.
        if (this.hasPrimaryValue) {
            RedirectStore.storeAndRedirect(url);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder().insert(0, url);
        if (this.hasDeepLink) {
            DeviceHelper deviceHelper = new DeviceHelper();
            RedirectStore.storeAndRedirect(stringBuilder.append(this.deepLink).append(deviceHelper.getDeviceId(RemoteConfigTask.home)).toString());
            return;
        }
        DeviceHelper deviceHelper = new DeviceHelper();
        RedirectStore.storeAndRedirect(stringBuilder.append(deviceHelper.getDeviceId(RemoteConfigTask.home)).toString());
    }

    @Override
    public void onAttributionFailure(String error) {
    }

    /**
     * Stores the key in the static field read by both callbacks.
     */
    public ConversionListener(String key) {
        trackingKey = key;
    }
}
