/*
 * Starts the ads SDK off the main thread (kind 1), then on the main thread (kind 2) marks ads as
 * enabled, preloads the full-screen formats and runs the caller's follow-up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public final class InitRunnable implements Runnable {
    public final Context appContext;
    public final Activity activity;
    public final Runnable onReady;
    public final int kind;

    public InitRunnable(Context appContext, Activity activity, Runnable onReady, int kind) {
        this.appContext = appContext;
        this.activity = activity;
        this.onReady = onReady;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                MobileAds.initialize(this.appContext);
                AdManager.mainHandler.post(new InitRunnable(this.appContext, this.activity, this.onReady, 2));
                return;
            default:
                AdManager.adsEnabled.set(true);
                AdManager.preloadAds(this.appContext);
                if (this.onReady != null) {
                    this.onReady.run();
                }
                return;
        }
    }
}
