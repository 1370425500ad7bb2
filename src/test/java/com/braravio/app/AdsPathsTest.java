package com.braravio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.common.Player;

import com.animora.anm.R;
import com.braravio.app.ui.AccountActivity;
import com.braravio.app.ui.DetailsActivity;
import com.braravio.app.ui.HomeActivity;
import com.braravio.app.ui.LivePlayerActivity;
import com.braravio.app.ui.PlayerActivity;
import com.braravio.app.ui.StartActivity;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        AdManager.initializing.set(false);
        AdManager.adsEnabled.set(false);
        AdManager.interstitialAd = null;
        AdManager.rewardedAd = null;
        AdManager.rewardedInterstitialAd = null;
        for (AdSlot slot : new AdSlot[]{AdManager.interstitialState, AdManager.rewardedState, AdManager.rewardedInterstitialState}) {
            slot.loading = false;
            slot.failedAt = 0;
        }
        backend = AppRun.startBackend();
        // Unit ids for the full-screen formats, so their loads go out (and answer "no fill").
        backend.data.getJSONObject("status").getJSONObject("anuncios")
                .put("intersticial", "unit-i").put("premiado", "unit-r").put("intersticialPremiado", "unit-ri");
        JSONObject reply = MovixApp.instance.sessionManager.request("POST", "/auth/google",
                new JSONObject().put("idToken", "standin.stand-in-client-id.ana-google-id"));
        ((SharedPreferences) MovixApp.instance.appState.target).edit().putString("token", reply.getString("token"))
                .putString("name", "Ana").putString("profile_id", "p-ana").putBoolean("guest", false).commit();
        // The start screen stores the ads config from GET /status.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppRun.waitUntil(() -> shadowOf(start).getNextStartedActivity() != null);
    }

    /** Opens home, which starts the ads SDK, and waits until ads are enabled. */
    private static void openHome() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        AppRun.waitUntil(AdManager.adsEnabled::get);
    }


    /** Opens the player paused: the backend (locked meanwhile) answers only once inBackground is set. */
    private PlayerActivity openPaused(Intent intent) {
        synchronized (backend) {
            PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
            a.inBackground = true;
            return a;
        }
    }

    private static View settingRow(Activity a, String title) {
        ViewGroup g = a.findViewById(R.id.account_group_app);
        for (int i = 0; i < g.getChildCount(); i++) {
            TextView t = g.getChildAt(i).findViewById(R.id.setting_title);
            if (t != null && t.getText().toString().startsWith(title)) return g.getChildAt(i);
        }
        return null;
    }

    @Test
    public void detailsBannerSlotStaysEmptyWhileThePageLoads() throws Exception {
        openHome();
        DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class,
                DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "s-titas")).setup().get();
        View root = d.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        AppRun.waitUntil(() -> d.contentKey != null && ((ViewGroup) d.findViewById(R.id.ad_banner)).getChildCount() > 0);
        ViewGroup banner = d.findViewById(R.id.ad_banner);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(0, ((ViewGroup) banner.getChildAt(0)).getChildCount());
        assertFalse(d.seasonEpisodes.isEmpty());
        assertTrue(AppRun.texts(d).contains("Muralhas dos Titãs"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.details_scroll).getVisibility());
    }

    @Test
    public void livePlayerPlaysTheChannelAfterTheInterstitialStep() throws Exception {
        openHome();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LivePlayerActivity.class)
                .putStringArrayListExtra("ids", new ArrayList<>(Arrays.asList("c2", "c3")))
                .putStringArrayListExtra("nomes", new ArrayList<>(Arrays.asList("Rede Esporte", "Esporte Mais")))
                .putStringArrayListExtra("logos", new ArrayList<>(Arrays.asList("", "")))
                .putExtra("indice", 0);
        LivePlayerActivity live = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
        AppRun.waitForPlayer(() -> live.player.getPlaybackState() == Player.STATE_READY || live.player.getPlaybackState() == Player.STATE_ENDED);
        assertTrue(backend.log.contains("GET /ao-vivo/c2"));
        assertNull(AdManager.interstitialAd);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, live.findViewById(R.id.live_error).getVisibility());
    }

    @Test
    public void nextEpisodeGoesOnWithoutTheRewardAd() throws Exception {
        openHome();
        PlayerActivity a = openPaused(new Intent().putExtra("id", "s1").putExtra("episodio", "s1e1"));
        AppRun.waitForPlayer(() -> a.player.getPlaybackState() == Player.STATE_READY);
        a.findViewById(R.id.player_next).performClick();
        AppRun.waitForPlayer(() -> "s1e2".equals(a.episodeId) && a.player.getPlaybackState() == Player.STATE_READY);
        assertTrue(backend.log.contains("GET /titulos/s1/reproducao?ep=s1e2"));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(AdManager.rewardedInterstitialAd);
    }

    @Test
    public void accountAdFreeRowsWithNoAdReady() throws Exception {
        openHome();
        AccountActivity a = Robolectric.buildActivity(AccountActivity.class).setup().get();
        AppRun.waitUntil(() -> a.loaded);
        assertNull(settingRow(a, "Ficar sem anúncios"));
        assertNull(settingRow(a, "Sem anúncios até"));

        ((SharedPreferences) MovixApp.instance.appState.target).edit()
                .putLong("ad_free_until", System.currentTimeMillis() + 3_600_000L).commit();
        a.buildSettingsRows();
        View row = settingRow(a, "Sem anúncios até as ");
        assertEquals(View.GONE, row.findViewById(R.id.setting_subtitle).getVisibility());
        assertFalse(row.isClickable());
        row.performClick();
        new AccountAction(a, 15).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void episodeLoadsAfterAdsInitialisation() throws Exception {
        PlayerActivity a = openPaused(new Intent().putExtra("id", "f1"));
        AppRun.waitForPlayer(() -> a.player != null && a.player.getPlaybackState() == Player.STATE_READY);
        assertTrue(AdManager.adsEnabled.get());
        assertTrue(AdManager.interstitialState.failedAt > 0);
        assertTrue(backend.log.contains("GET /titulos/f1/reproducao"));
        assertEquals("Filme de Teste", ((TextView) a.findViewById(R.id.player_title)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
