/*
 * Shared static Context that RedirectStore uses to save and launch redirects, so it must be set
 * first.
 */
package app.deeplink;

import android.content.Context;

public class RemoteConfigTask {
    public static Context home;
}
