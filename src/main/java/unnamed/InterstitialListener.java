/*
 * Load callback of the interstitial: keeps the loaded ad for AdManager.showInterstitial.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialListener extends InterstitialAdLoadCallback {
    public final Context context;

    public InterstitialListener(Context context) {
        this.context = context;
    }

    /**
     * Keeps the loaded ad in AdManager's static field and clears the loading flag, so a later show
     * call can use it.
     */
    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        AdManager.interstitialAd = ad;
        AdManager.interstitialState.loading = false;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdManager.interstitialState.onFailed();
    }
}
