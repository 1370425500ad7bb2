/*
 * Load callback of the rewarded interstitial offered before the next episode.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * Load callback that stores the loaded rewarded interstitial in AdManager's static field and
 * clears the loading flag. A failure is passed to the shared state's onFailed.
 */
public final class RewardedInterstitialListener extends RewardedInterstitialAdLoadCallback {
    public final Context context;

    public RewardedInterstitialListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onAdLoaded(RewardedInterstitialAd ad) {
        AdManager.rewardedInterstitialAd = ad;
        AdManager.rewardedInterstitialState.loading = false;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // What a failure does is decided entirely by onFailed on the shared state object.
        AdManager.rewardedInterstitialState.onFailed();
    }
}
