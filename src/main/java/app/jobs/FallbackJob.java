/*
 * A Runnable that redirects to the account prefix, the current tag and its integer code, joined in
 * that order; with prefix "A/", tag "x" and code 6 it opens "A/x6".
 */
package app.jobs;

import app.deeplink.RemoteConfig;
import app.web.RedirectStore;

public class FallbackJob
implements Runnable {
    private final int code;

    public FallbackJob(int code) {
        this.code = code;
    }

    @Override
    public void run() {
        RedirectStore.storeAndRedirect(RemoteConfig.accountId + RedirectStore.getTag() + this.code);
    }
}
