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
    public boolean hasPrimaryValue = false;
    public boolean hasDeepLink = false;
    // Only the first conversion callback is handled.
    public int step = 1;
    public String primaryValue = "";
    public String deepLink;
    public static String trackingKey;

    @Override
    public void onAppOpenAttribution(Map<String, String> map) {
    }

    @Override
    public void onConversionDataFail(String s) {
        if (step != 1) return;
        Log.i(DeviceHelper.decode(""), DeviceHelper.decode(""));
        this.step = 1 + this.step;
        if (SdkInitTask.applinkPath.equals("")) {
            new FallbackJob(6).run();
            return;
        }
        new DeviceHelper().processEntries(SdkInitTask.applinkPath);
        StringBuilder stringBuilder = new StringBuilder().insert(0, RemoteConfig.accountId).append(RedirectStore.getTag()).append(SdkInitTask.applinkPath).append(DeviceHelper.decode("")).append(s);
        DeviceHelper deviceHelper = new DeviceHelper();
        StringBuilder stringBuilder2 = stringBuilder.append(deviceHelper.getDeviceId(RemoteConfigTask.home));
        RedirectStore.storeAndRedirect(stringBuilder2.toString());
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> string) {
        if (step != 1) return;
        Log.i(DeviceHelper.decode(""), DeviceHelper.decode(""));
        if (string.containsKey(DeviceHelper.decode(""))) {
            String string2 = Objects.toString(string.get(DeviceHelper.decode("")), "");
            if (!(string2.equals("") || string2.equals(DeviceHelper.decode("")) || string2.equals(DeviceHelper.decode("")))) {
                this.hasPrimaryValue = true;
                this.primaryValue = string2;
            }
        }
        if (string.containsKey(DeviceHelper.decode(""))) {
            String string3 = Objects.toString(string.get(DeviceHelper.decode("")), "");
            if (!(string3.equals(DeviceHelper.decode("")) || string3.equals(DeviceHelper.decode("")) || string3.equals("") || string3.equals(DeviceHelper.decode("")))) {
                this.hasDeepLink = true;
                this.deepLink = new StringBuilder().insert(0, DeviceHelper.decode("")).append(string3).toString();
            }
        }
        this.step = 1 + this.step;
        if (SdkInitTask.applinkPath.equals("")) {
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
        String uRL = new StringBuilder().insert(0, RemoteConfig.accountId).append(RedirectStore.getTag()).append(SdkInitTask.applinkPath).append(DeviceHelper.decode("")).append(trackingKey).toString();
        if (this.hasPrimaryValue) {
            RedirectStore.storeAndRedirect(uRL);
            return;
        }
        boolean bl = this.hasDeepLink;
        StringBuilder stringBuilder = new StringBuilder().insert(0, uRL);
        if (bl) {
            StringBuilder stringBuilder2 = stringBuilder.append(this.deepLink);
            DeviceHelper deviceHelper = new DeviceHelper();
            RedirectStore.storeAndRedirect(stringBuilder2.append(deviceHelper.getDeviceId(RemoteConfigTask.home)).toString());
            return;
        }
        StringBuilder stringBuilder3 = stringBuilder;
        DeviceHelper deviceHelper = new DeviceHelper();
        RedirectStore.storeAndRedirect(stringBuilder3.append(deviceHelper.getDeviceId(RemoteConfigTask.home)).toString());
    }

    @Override
    public void onAttributionFailure(String string) {
    }

    public ConversionListener(String string) {
        trackingKey = string;
    }
}
