/*
 * Robolectric tests that check the home, player and account screens still work when the ads SDK
 * answers every request with no fill. AdManager keeps its state in static fields, so each test
 * resets them, starts the backend, signs in with profile p-ana and starts the app. openHome waits
 * until each of the three full-screen slots has recorded a failure time. The tests then check that
 * the latest dialog stays the same, so no ad or ad prompt was shown, and that the screen carries
 * on.
 */
package com.braravio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.animora.anm.R;
import com.braravio.app.ui.AccountActivity;
import com.braravio.app.ui.HomeActivity;
import com.braravio.app.ui.PlayerActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.StubBackend;
import unnamed.AccountAction;
import unnamed.AdManager;
import unnamed.AdSlot;

/** Each screen's ads path with the stand-in ads SDK ("no fill"): no ad shows and the screen goes on. */
@RunWith(RobolectricTestRunner.class)
public class AdsPathsTest {
    private StubBackend backend;

    @Before
    public void startApp() throws Exception {
        // Resets every static ad field and each slot's loading flag and failedAt, because these
        // persist between tests. openHome's wait treats failedAt 0 as not yet failed.
        AdManager.initializing.set(false);
        AdManager.adsEnabled.set(false);
        AdManager.interstitialAd = null;
        AdManager.rewardedAd = null;
        AdManager.rewardedInterstitialAd = null;
        for (AdSlot slot : new AdSlot[]{AdManager.interstitialState, AdManager.rewardedState, AdManager.rewardedInterstitialState}) {
            slot.loading = false;
            slot.failedAt = 0;
        }
        // The backend starts only after the ad state is reset, so the loads the app starts next
        // begin from empty slots.
        backend = AppRun.startBackend();
        JSONObject reply = MovixApp.instance.apiClient.request("POST", "/auth/google",
                new JSONObject().put("idToken", "standin.stand-in-client-id.ana-google-id"));
        ((SharedPreferences) MovixApp.instance.appState.target).edit().putString("token", reply.getString("token"))
                .putString("name", "Ana").putString("profile_id", "p-ana").putBoolean("guest", false).commit();
        // The start screen stores the ads config from GET /status.
        AppRun.startApp();
    }

    /** Opens home, which starts the ads SDK and asks for each full-screen format of the config; each answers no fill. */
    private static Dialog openHome() {
        ViewGroup rows = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.home_rows);
        // failedAt > 0 on all three slots shows that each format was requested and answered with
        // no fill. Rows with children show that the feed loaded.
        AppRun.waitUntil(() -> rows.getChildCount() > 0 && AdManager.interstitialState.failedAt > 0 && AdManager.rewardedState.failedAt > 0
                && AdManager.rewardedInterstitialState.failedAt > 0);
        // Returned so tests can use assertSame to prove that no later dialog replaced it.
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the player and leaves the screen before the backend (locked meanwhile) answers, so the video loads paused. */
    private PlayerActivity openPaused(Intent intent) {
        // Pauses and stops the activity while holding the backend's monitor, so the screen has
        // already been left when the first reply can arrive.
        synchronized (backend) {
            return Robolectric.buildActivity(PlayerActivity.class, intent).setup().pause().stop().get();
        }
    }

    /**
     * Searches only the app group and matches by prefix, because the ad-free row's title ends with
     * a time. Returns null when the row is absent.
     */
    private static View settingRow(Activity a, String title) {
        ViewGroup g = a.findViewById(R.id.account_group_app);
        for (int i = 0; i < g.getChildCount(); i++) {
            TextView t = g.getChildAt(i).findViewById(R.id.setting_title);
            if (t != null && t.getText().toString().startsWith(title)) return g.getChildAt(i);
        }
        return null;
    }

    @Test
    public void nextEpisodeGoesOnWithoutTheRewardAd() throws Exception {
        Dialog shown = openHome();
        PlayerActivity a = openPaused(new Intent().putExtra("id", "s1").putExtra("episodio", "s1e1"));
        AppRun.waitForPlayer(() -> a.player.getPlaybackState() == Player.STATE_READY);
        // No rewarded interstitial is loaded, so the next-episode button must go straight to s1e2.
        a.findViewById(R.id.player_next).performClick();
        AppRun.waitForPlayer(() -> "s1e2".equals(a.episodeId) && a.player.getPlaybackState() == Player.STATE_READY);
        assertTrue(backend.log.contains("GET /titulos/s1/reproducao?ep=s1e2"));
        // The same latest dialog means no ad prompt opened.
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertNull(AdManager.rewardedInterstitialAd);
    }

    @Test
    public void accountAdFreeRowsWithNoAdReady() throws Exception {
        Dialog shown = openHome();
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AppRun.waitUntil(() -> a.loaded);
        // With no ad ready and no ad-free time stored, neither ad-free row is built.
        assertNull(settingRow(a, "Ficar sem anúncios"));
        assertNull(settingRow(a, "Sem anúncios até"));

        ((SharedPreferences) MovixApp.instance.appState.target).edit()
                .putLong("ad_free_until", System.currentTimeMillis() + 3_600_000L).commit();
        // Rebuilds the rows after ad_free_until was set one hour ahead (3,600,000 ms), which
        // produces the "until" row.
        a.buildSettingsRows();
        View row = settingRow(a, "Sem anúncios até as ");
        // The row has no subtitle and is not clickable, so clicking it must do nothing.
        assertEquals(View.GONE, row.findViewById(R.id.setting_subtitle).getVisibility());
        assertFalse(row.isClickable());
        row.performClick();
        // AccountAction with argument 15 is run directly as well. It must not open a dialog, start
        // an activity or finish the screen.
        new AccountAction(a, 15).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }
}
