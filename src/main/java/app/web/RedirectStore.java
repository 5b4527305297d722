/*
 * Holds the shared tag, and storeAndRedirect saves a URL as "url" in private "redirect"
 * preferences, then opens it through RemoteConfigTask.home.
 */
package app.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.deeplink.RemoteConfigTask;

public class RedirectStore {
    static String tag = "";

    public static String getTag() {
        return tag;
    }

    public static void storeAndRedirect(String url) {
        Context home = RemoteConfigTask.home;
        home.getSharedPreferences("redirect", Context.MODE_PRIVATE).edit().putString("url", url).apply();
        // NEW_TASK is required because home may be a non-activity Context, such as the
        // Application.
        home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
