/*
 * Load callback of the rewarded ad: keeps the loaded ad for AdManager.showRewardedAd.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Rewarded-ad counterpart of the interstitial load callback. On load it publishes the ad through
 * AdManager.rewardedAd and clears rewardedState.loading; on failure it delegates to
 * rewardedState.onFailed().
 */
public final class RewardedListener extends RewardedAdLoadCallback {
    public final Context context;

    public RewardedListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onAdLoaded(RewardedAd ad) {
        AdManager.rewardedAd = ad;
        AdManager.rewardedState.loading = false;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdManager.rewardedState.onFailed();
    }
}
