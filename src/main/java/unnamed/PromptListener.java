/*
 * "Assistir" in the reward offer before the next episode: shows the rewarded interstitial, then
 * goes on to the next episode (at once when no ad is ready).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

public final class PromptListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final Runnable action;

    public PromptListener(Activity activity, Runnable action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        RewardedInterstitialAd ad = AdManager.rewardedInterstitialAd;
        AdManager.rewardedInterstitialAd = null;
        if (ad == null) {
            action.run();
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenCallback(action, activity));
        ad.show(activity, reward -> { });
    }
}
