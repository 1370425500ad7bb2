/*
 * Full-screen ad callback: when the ad is dismissed or cannot be shown, preloads the next ads and
 * runs the follow-up.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final Runnable onComplete;
    public final Activity activity;

    public FullScreenCallback(Runnable onComplete, Activity activity) {
        this.onComplete = onComplete;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager.preloadAds(this.activity);
        this.onComplete.run();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        AdManager.preloadAds(this.activity);
        this.onComplete.run();
    }
}
