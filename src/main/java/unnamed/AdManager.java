/*
 * Manages the app's full-screen and banner ads from a JSON config stored in SharedPreferences,
 * returning no config (and so no ads) for profiles or checks that hide them. Ads are enabled only
 * while `adsEnabled` is set. `preloadAds` fills three static slots, and each show method takes the
 * cached ad out of its slot before showing it. Interstitials respect a cooldown stamped in
 * preferences. Rewarded ads turn the reported ad value into ad-free minutes, which extend the
 * `ad_free_until` timestamp that `isAdFree` and the banner checks read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.braravio.app.MovixApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdManager {

    /**
     * Shared gate checked by preload, banner and interstitial paths; while false, no ad is
     * requested or shown.
     */
    public static final AtomicBoolean adsEnabled = new AtomicBoolean(false);

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Each slot holds one loaded ad, or null when none is ready; the show methods null the slot
     * before showing, so an ad is shown at most once and the next preload can refill it.
     */
    public static InterstitialAd interstitialAd;
    public static RewardedAd rewardedAd;
    public static RewardedInterstitialAd rewardedInterstitialAd;

    /**
     * Per-type load state paired with the ad slots above; `preloadAds` consults it before issuing
     * a request and sets `loading` first.
     */
    public static final AdSlot interstitialState = new AdSlot();
    public static final AdSlot rewardedState = new AdSlot();
    public static final AdSlot rewardedInterstitialState = new AdSlot();

    /**
     * Flipped by `compareAndSet`, so only the first caller starts initialization while the flag
     * stays set.
     */
    public static final AtomicBoolean initializing = new AtomicBoolean(false);

    // INITIALIZATION

    public static void initializeAds(Activity activity, Runnable onReady) {
        if (!initializing.compareAndSet(false, true)) {
            return;
        }
        Context appContext = activity.getApplicationContext();
        // Work runs on a fresh thread, given the application context so that thread does not
        // depend on the activity's context for it.
        new Thread(new InitRunnable(appContext, activity, onReady, 1)).start();
    }

    public static void initializeThen(Activity activity, Runnable onReady) {
        // Once initialization has started, `onReady` is posted straight to the main thread without
        // waiting for it to finish.
        if (initializing.get()) {
            mainHandler.post(onReady);
            return;
        }
        initializeAds(activity, onReady);
    }

    public static boolean isRewardedReady(Context context) {
        JSONObject config = getAdsConfig(context);
        // A missing config or an empty rewarded slot counts as not ready; in that case a reload is
        // triggered, provided ads are enabled.
        boolean ready = config != null && rewardedAd != null;
        if (!ready && config != null && adsEnabled.get()) {
            preloadAds(context);
        }
        return ready;
    }

    public static boolean isAdFree() {
        // `ad_free_until` is an epoch-millisecond deadline; the default 0 means the user is never
        // ad-free unless a reward has stored a later time.
        return System.currentTimeMillis() < ((SharedPreferences) MovixApp.instance.appState.target).getLong("ad_free_until", 0L);
    }

    public static boolean shouldShowBanner(Activity activity) {
        JSONObject config = getAdsConfig(activity);
        return config != null && !isAdFree() && adsEnabled.get();
    }

    // CONFIG

    public static JSONObject getAdsConfig(Context context) {
        // A null result is the single "no ads" signal used downstream: hidden by access check,
        // kids profile, nothing stored, or JSON that fails to parse.
        if (AccessCheck.hidesAds(context) || MovixApp.instance.appState.isKidsProfile()) {
            return null;
        }
        String raw = ((SharedPreferences) MovixApp.instance.appState.target).getString("ads_config", null);
        if (raw == null) {
            return null;
        }
        try {
            return new JSONObject(raw);
        } catch (JSONException e) {
            return null;
        }
    }

    public static String getAdUnitId(String key, String testId, JSONObject config) {
        String adUnitId = JsonFields.readString(key, config);
        if (adUnitId == null) {
            return null;
        }
        // The `teste` flag defaults to true, so the supplied test id is returned unless the config
        // explicitly sets it false; a missing key still yields null first.
        boolean isTest = config.optBoolean("teste", true);
        if (isTest) {
            return testId;
        }

        return adUnitId;
    }

    public static int getNoAdHours(Context context) {
        JSONObject config = getAdsConfig(context);
        if (config == null) {
            return 1;
        }
        // `semAnunciosMaxHoras` (default 3) wins over `horasSemAnuncio` (default 2); both are
        // floored at 1, and a null config also gives 1 hour.
        if (config.has("semAnunciosMaxHoras")) {
            return Math.max(1, config.optInt("semAnunciosMaxHoras", 3));
        }
        return Math.max(1, config.optInt("horasSemAnuncio", 2));
    }

    public static int getMinutesPerReward(Context context) {
        JSONObject config = getAdsConfig(context);
        if (config == null) {
            return 0;
        }
        if (config.has("minutosPorPremiado")) {
            return Math.max(0, config.optInt("minutosPorPremiado", 20));
        }
        // Without `minutosPorPremiado`, the legacy hour setting is converted, e.g. 2 hours gives
        // 120 minutes.
        return config.optInt("horasSemAnuncio", 2) * 60;
    }

    public static int getMaxRewardMinutes(Context context) {
        JSONObject config = getAdsConfig(context);
        if (config == null) {
            return 0;
        }
        boolean hasMax = config.has("minutosMaxPremiado");
        int base = getMinutesPerReward(context);
        // The maximum never falls below the per-reward minimum; without `minutosMaxPremiado` both
        // are equal.
        return hasMax ? Math.max(base, config.optInt("minutosMaxPremiado", 60)) : base;
    }

    // PRELOAD

    public static void preloadAds(Context context) {
        Context appContext = context.getApplicationContext();
        JSONObject config = getAdsConfig(appContext);
        if (config == null || !adsEnabled.get()) return;

        String interstitialId = getAdUnitId("intersticial", "", config);
        // A request is issued only when the config has a unit id, the slot is empty and the slot
        // state allows loading; the same three conditions guard each ad type below.
        if (interstitialId != null && interstitialAd == null && interstitialState.canLoad()) {
            interstitialState.loading = true;
            AdRequest interstitialRequest = new AdRequest.Builder().build();
            InterstitialAd.load(appContext, interstitialId, interstitialRequest, new InterstitialListener(appContext));
        }

        String rewardedId = getAdUnitId("premiado", "", config);
        if (rewardedId != null && rewardedAd == null && rewardedState.canLoad()) {
            rewardedState.loading = true;
            AdRequest rewardedRequest = new AdRequest.Builder().build();
            RewardedAd.load(appContext, rewardedId, rewardedRequest, new RewardedListener(appContext));
        }

        String rewardedInterId = getAdUnitId("intersticialPremiado", "", config);
        if (rewardedInterId != null && rewardedInterstitialAd == null && rewardedInterstitialState.canLoad()) {
            rewardedInterstitialState.loading = true;
            AdRequest rewardedInterRequest = new AdRequest.Builder().build();
            RewardedInterstitialAd.load(appContext, rewardedInterId, rewardedInterRequest, new RewardedInterstitialListener(appContext));
        }
    }

    // BANNER

    public static void loadBanner(Activity activity, ViewGroup bannerContainer) {
        bannerContainer.removeAllViews();

        JSONObject config = getAdsConfig(activity);
        String adUnitId;
        if (config != null && !isAdFree()) {
            adUnitId = getAdUnitId("banner", "", config);
        } else {
            adUnitId = null;
        }

        if (adUnitId == null || !adsEnabled.get()) {
            bannerContainer.setVisibility(View.GONE);
            return;
        }

        View content = activity.findViewById(android.R.id.content);
        // Usable width is the content view's width minus horizontal padding; before layout it is
        // 0, so a retry is posted to the view's queue instead of sizing a zero-width banner.
        int availableWidth = content.getWidth() - content.getPaddingLeft() - content.getPaddingRight();
        if (availableWidth <= 0) {
            content.post(new RetryPostRunnable(activity, content, bannerContainer, 0));
            return;
        }

        // Pixels become dp by dividing by density, e.g. 1080 px at density 2.625 gives 411 dp.
        int widthDp = (int) (availableWidth / activity.getResources().getDisplayMetrics().density);
        AdView bannerAdView = new AdView(activity);
        bannerAdView.setAdUnitId(adUnitId);
        Resources resources = (activity.getApplicationContext() != null ? activity.getApplicationContext() : activity)
                .getResources();
        DisplayMetrics displayMetrics;
        int screenHeightDp;
        if (resources != null && (displayMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            screenHeightDp = Math.round(displayMetrics.heightPixels / displayMetrics.density);
        } else {
            screenHeightDp = -1;
        }
        AdSize size;
        // Without display metrics the height cannot be bounded, so the banner gets AdSize.INVALID.
        if (screenHeightDp == -1) {
            size = AdSize.INVALID;
        } else {
            // height follows the width bucket, capped at 90dp / 15% of the screen height, never below 50dp
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            // Worked example: 400 dp wide falls in the last bucket, round(400/320*50)=63; on an
            // 800 dp tall screen the cap is min(90, 120)=90, so the height stays 63, above the 50
            // floor.
            int heightDp = Math.max(Math.min(widthDp > 655 ? Math.round(widthDp / 728.0F * 90.0F)
                    : widthDp > 632 ? 81
                    : widthDp > 526 ? Math.round(widthDp / 468.0F * 60.0F)
                    : widthDp > 432 ? 68 : Math.round(widthDp / 320.0F * 50.0F),
                    maxHeight), 50);
            size = new AdSize(widthDp, heightDp);
        }
        bannerAdView.setAdSize(size);
        bannerContainer.addView(bannerAdView);
        bannerContainer.setVisibility(View.VISIBLE);

        AdRequest bannerRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(bannerRequest);
    }

    // INTERSTITIAL

    public static void showInterstitial(Activity activity, Runnable onComplete) {
        JSONObject config = getAdsConfig(activity);
        InterstitialAd ad = interstitialAd;
        MultiTypeHandler appState = MovixApp.instance.appState;

        // Default interval is 30 minutes; e.g. 30 requires 1,800,000 ms since
        // `last_interstitial_at`.
        long intervalMinutes = (config != null) ? config.optLong("intersticialMinutos", 30L) : 0L;
        boolean cooldownPassed = System.currentTimeMillis()
                - ((SharedPreferences) appState.target).getLong("last_interstitial_at", 0L) >= intervalMinutes * 60000L;

        // Interstitials reuse the banner eligibility check (config present, not ad-free, ads
        // enabled); on any refusal `onComplete` still runs, so the caller's flow continues.
        if (!shouldShowBanner(activity) || ad == null || !cooldownPassed) {
            if (ad == null && config != null && adsEnabled.get()) {
                preloadAds(activity);
            }
            onComplete.run();
            return;
        }

        // The slot is cleared and the timestamp stored before showing, so the cooldown starts even
        // if the ad fails to display.
        interstitialAd = null;
        long currentTime = System.currentTimeMillis();
        ((SharedPreferences) appState.target).edit().putLong("last_interstitial_at", currentTime).apply();
        FullScreenCallback callback = new FullScreenCallback(onComplete, activity);
        ad.setFullScreenContentCallback(callback);
        ad.show(activity);
    }

    // REWARDED

    public static int computeRewardMinutes(Context context, StringLongPair adValue) {
        // The ad value's amount is read from `offsetMs` and its currency from `label`; a null
        // value gives 0 and no currency, leaving only the minimum reward.
        long priceMicros = adValue != null ? adValue.offsetMs : 0L;
        String currency = adValue != null ? adValue.label : null;
        int minMinutes = getMinutesPerReward(context);
        int maxMinutes = getMaxRewardMinutes(context);
        int earned = Math.max(0, minMinutes);
        maxMinutes = Math.max(earned, maxMinutes);
        double usdRate;
        if (currency != null) {
            switch (currency.toUpperCase(Locale.ROOT)) {
                case "BRL":
                    usdRate = 0.18d;
                    break;
                case "EUR":
                    usdRate = 1.08d;
                    break;
                case "GBP":
                    usdRate = 1.27d;
                    break;
                case "USD":
                    usdRate = 1.0d;
                    break;
                default:
                    usdRate = 0.0d;
                    break;
            }
        } else {
            usdRate = 0.0d;
        }
        // Unknown currencies have a rate of 0 and also fall back to the minimum.
        if (priceMicros > 0L && usdRate > 0.0d) {
            // ad value per thousand impressions, in USD
            double totalCents = priceMicros / 1000000.0d * 1000.0d * usdRate;
            // At or below 2 the minimum is kept, from 6 up the maximum applies, and between them
            // it interpolates linearly, rounded to 5 minutes; e.g. min 20, max 60, value 4 gives
            // (2/4*40+20)=40.
            if (totalCents > 2.0d) {
                if (totalCents >= 6.0d) {
                    earned = maxMinutes;
                } else {
                    earned = Math.min(maxMinutes, Math.max(earned, (int) Math.round(((totalCents - 2.0d) / 4.0d * (maxMinutes - earned) + earned) / 5.0d) * 5));
                }
            }
        }
        if (earned > 0) {
            MultiTypeHandler appState = MovixApp.instance.appState;
            long currentTime = System.currentTimeMillis();
            long currentAdFreeUntil = ((SharedPreferences) appState.target).getLong("ad_free_until", 0L);
            int maxNoAdHours = getNoAdHours(context);
            // The new deadline stacks on any unexpired one but is capped at `getNoAdHours` from
            // now; e.g. none active, 40 earned, 3-hour cap gives now+40 min.
            long newAdFreeUntil = earned <= 0 ? currentAdFreeUntil : Math.max(currentAdFreeUntil, Math.min(earned * 60000L + Math.max(currentTime, currentAdFreeUntil), Math.max(1, maxNoAdHours) * 3600000L + currentTime));
            if (newAdFreeUntil > currentAdFreeUntil) {
                ((SharedPreferences) appState.target).edit().putLong("ad_free_until", newAdFreeUntil).apply();
                // The returned value is the minutes actually added after capping, so it can be
                // below `earned` or 0 when already at the cap.
                return (int) Math.round((newAdFreeUntil - Math.max(currentTime, currentAdFreeUntil)) / 60000.0d);
            }
        }
        return 0;
    }

    public static String formatRewardTime(Activity activity) {
        int minMinutes = getMinutesPerReward(activity);
        int maxMinutes = getMaxRewardMinutes(activity);
        if (minMinutes == maxMinutes) {
            return formatMinutes(minMinutes);
        }
        return formatMinutes(minMinutes) + "" + formatMinutes(maxMinutes);
    }

    public static String formatMinutes(int minutes) {
        // Examples: 45 gives "45 min", 60 gives "1 hora", 120 gives "2 horas".
        if (minutes < 60) {
            return minutes + " min";
        }
        int hours = minutes / 60;
        int remaining = minutes % 60;
        String hoursLabel = (hours == 1 && remaining == 0) ? "1 hora" : hours + (remaining == 0 ? " horas" : "");
        if (remaining == 0) {
            return hoursLabel;
        }
        return hoursLabel + " " + remaining + " min";
    }

    public static void showRewardedAd(Activity activity, RewardListener onComplete) {
        RewardedAd ad = rewardedAd;
        // With no cached ad it returns without invoking `onComplete`.
        if (ad == null) return;
        rewardedAd = null;
        // One-element arrays let the paid-event recorder, the reward listener and the dispatch
        // task share mutable results across separate callbacks.
        final boolean[] rewardEarned = {false};
        final StringLongPair[] result = {null};
        AdValueRecorder paidListener = new AdValueRecorder(result, 0);
        ad.setOnPaidEventListener(paidListener);
        DispatchTask task = new DispatchTask(onComplete, rewardEarned, activity, result);
        FullScreenCallback fsListener = new FullScreenCallback(task, activity);
        ad.setFullScreenContentCallback(fsListener);
        String signal = ((SharedPreferences) MovixApp.instance.appState.target).getString("coins_ad_token", null);
        // Server-side verification is attached only when a `coins_ad_token` is stored, passed as
        // the custom data.
        if (signal != null) {
            ad.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId("").setCustomData(signal).build());
        }
        ad.show(activity, new RewardEarnedListener(rewardEarned, 1));
    }
}
