package com.braravio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.braravio.app.ui.ChannelsActivity;
import com.braravio.app.ui.LivePlayerActivity;
import com.braravio.app.ui.PlayerActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import backend.StubBackend;
import unnamed.ChannelClickListener;
import unnamed.ClickListener;
import unnamed.Episode;
import unnamed.EpisodeSelectListener;
import unnamed.ChannelRow;

/** The player, the live player and the channels grid against the stand-in backend and the real ExoPlayer. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackFlowTest {
    private StubBackend backend;
    private JSONObject user;

    @Before
    public void signIn() throws Exception {
        backend = AppRun.startBackend();
        user = new JSONObject().put("nome", "Ana").put("admin", false).put("convidado", false)
                .put("perfis", new JSONArray().put(new JSONObject().put("id", "p-ana").put("principal", true)));
        ((SharedPreferences) MovixApp.instance.appState.target).edit()
                .putString("token", backend.newSession(user)).putString("profile_id", "p-ana").putBoolean("guest", false).commit();
    }

    /** Opens the player paused: the backend (locked meanwhile) answers only once inBackground is set. */
    private ActivityController<PlayerActivity> openPaused(Intent intent) {
        synchronized (backend) {
            ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
            controller.get().inBackground = true;
            return controller;
        }
    }

    /** Polls with real time passing: ExoPlayer's playback thread and loader are real threads. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void playsTitleAfterASourceFailsAndReportsProgress() throws Exception {
        ActivityController<PlayerActivity> controller = openPaused(new Intent().putExtra("id", "f1"));
        PlayerActivity a = controller.get();
        waitFor(() -> a.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(1, a.sourceIndex);
        assertEquals(20_000, a.player.getDuration());
        assertEquals("Filme de Teste", ((TextView) a.findViewById(R.id.player_title)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.status_box).getVisibility());
        assertTrue(backend.log.contains("GET /titulos/f1/reproducao"));

        a.player.pause();
        a.player.seekTo(12_000);
        waitFor(() -> a.player.getCurrentPosition() == 12_000 && a.player.getPlaybackState() == Player.STATE_READY);
        controller.pause();
        waitFor(() -> backend.log.contains("POST /progresso"));
        JSONObject saved = user.getJSONObject("progresso").getJSONObject("f1").getJSONObject("f1");
        assertEquals(12.0, saved.getDouble("posicao"), 0.001);
        assertEquals(20.0, saved.getDouble("duracao"), 0.001);
    }

    @Test
    public void skipsTheOpeningAndRecordsTheSegment() throws Exception {
        PlayerActivity a = openPaused(new Intent().putExtra("id", "s1").putExtra("episodio", "s1e2")).get();
        waitFor(() -> a.player.getPlaybackState() == Player.STATE_READY);
        assertEquals("s1e2", a.episodeId);
        assertEquals("s1e3", a.currentEpisode.id);
        a.player.seekTo(1_000);
        waitFor(() -> a.findViewById(R.id.player_skip_intro).getVisibility() == View.VISIBLE);
        assertEquals("Pular resumo", ((TextView) a.findViewById(R.id.player_skip_intro)).getText().toString());
        a.player.seekTo(6_000);
        waitFor(() -> "Pular abertura".equals(((TextView) a.findViewById(R.id.player_skip_intro)).getText().toString()));
        a.findViewById(R.id.player_skip_intro).performClick();
        waitFor(() -> a.player.getCurrentPosition() == 20_000 && !a.pendingReports.isEmpty());
        JSONObject segment = (JSONObject) a.pendingReports.get(0);
        assertEquals("abertura", segment.getString("tipo"));
        assertEquals(6, segment.getLong("de"));
        assertEquals(20, segment.getLong("ate"));
    }

    @Test
    public void opensAChannelFromTheGridAndPlaysIt() throws Exception {
        ChannelsActivity grid = Robolectric.buildActivity(ChannelsActivity.class).setup().get();
        waitFor(() -> grid.allChannels.size() == 4);
        assertEquals("Notícias", grid.rows.get(0).title);
        grid.getSharedPreferences("canais", 0).edit().putString("recentes", "c3").commit();
        grid.onResume();
        assertEquals("Assistidos recentemente", grid.rows.get(0).title);

        ChannelRow sports = grid.rows.get(2);
        assertEquals("Esportes", sports.title);
        new ChannelClickListener(grid, sports.channels, sports.channels.get(0), 1).onClick(null);
        assertEquals("c2,c3", grid.getSharedPreferences("canais", 0).getString("recentes", ""));
        Intent intent = shadowOf(grid).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("indice", -1));
        LivePlayerActivity live = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
        waitFor(() -> live.player.getPlaybackState() == Player.STATE_READY || live.player.getPlaybackState() == Player.STATE_ENDED);
        assertEquals("Rede Esporte", ((TextView) live.findViewById(R.id.live_name)).getText().toString());
        assertEquals(View.VISIBLE, live.findViewById(R.id.live_epg).getVisibility());
        assertTrue(backend.log.contains("GET /canais/c2"));
        assertTrue(backend.log.contains("GET /ao-vivo/c2"));
        live.changeChannel(1);
        waitFor(() -> backend.log.contains("GET /canais/c3") && live.player.getPlaybackState() >= Player.STATE_READY);
        assertEquals("Esporte Mais", ((TextView) live.findViewById(R.id.live_name)).getText().toString());
    }

    @Test
    public void reportsTheFailureWhenNoSourceOpens() throws Exception {
        backend.data.getJSONObject("reproducao").put("x1", new JSONObject().put("titulo", "Quebrado")
                .put("fontes", new JSONArray().put(new JSONObject().put("grupo", "DUBBED").put("url", "/midia/quebrado.bin"))));
        PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("id", "x1")).setup().get();
        waitFor(() -> backend.log.contains("POST /eventos"));
        JSONObject event = backend.data.getJSONArray("eventos").getJSONObject(0);
        assertEquals("player.falhou", event.getString("tipo"));
        assertEquals("Quebrado", event.getJSONObject("dados").getString("titulo"));
        assertEquals(3003, event.getJSONObject("dados").getInt("codigo"));
        assertEquals("Não foi possível reproduzir este vídeo. Tente de novo em alguns minutos.",
                ((TextView) a.findViewById(R.id.status_message)).getText().toString());
    }

    @Test
    public void offersTheNextEpisodeAtTheCreditsAndPlaysIt() throws Exception {
        PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class,
                new Intent().putExtra("id", "s1").putExtra("episodio", "s1e1")).setup().get();
        waitFor(() -> a.player.getPlaybackState() == Player.STATE_READY);
        a.player.seekTo(185_500);
        waitFor(() -> a.findViewById(R.id.player_countdown).getVisibility() == View.VISIBLE);
        assertEquals("O meio · T1:E2", ((TextView) a.findViewById(R.id.player_countdown_text)).getText().toString());
        a.findViewById(R.id.player_countdown_play).performClick();
        waitFor(() -> backend.log.contains("GET /titulos/s1/reproducao?ep=s1e2") && "s1e2".equals(a.episodeId));
        waitFor(() -> backend.log.contains("POST /progresso"));
        assertEquals(View.GONE, a.findViewById(R.id.player_countdown).getVisibility());
        assertTrue(user.getJSONObject("progresso").getJSONObject("s1")
                .getJSONObject("s1e1").getBoolean("concluido"));
    }

    @Test
    @Config(qualifiers = "television")
    public void onTvTheArrowKeysChangeTheChannel() throws Exception {
        ChannelsActivity grid = Robolectric.buildActivity(ChannelsActivity.class).setup().get();
        waitFor(() -> grid.allChannels.size() == 4);
        assertEquals(5, grid.spanCount);
        ChannelRow news = grid.rows.get(0);
        new ChannelClickListener(grid, news.channels, news.channels.get(1), 1).onClick(null);
        LivePlayerActivity live = Robolectric.buildActivity(LivePlayerActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
        assertEquals("\u2191 \u2193 trocam de canal", ((TextView) live.findViewById(R.id.live_hint)).getText().toString());
        waitFor(() -> backend.log.contains("GET /canais/c4") && live.player.getPlaybackState() >= Player.STATE_READY);
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("Canal Notícias", ((TextView) live.findViewById(R.id.live_name)).getText().toString());
        waitFor(() -> backend.log.contains("GET /canais/c1") && live.player.getPlaybackState() >= Player.STATE_READY);
    }

    @Test
    @Config(qualifiers = "television")
    public void onTvTheCentreKeyPausesAndLeavingReportsProgress() throws Exception {
        ActivityController<PlayerActivity> controller = openPaused(new Intent().putExtra("id", "s1"));
        PlayerActivity a = controller.get();
        assertTrue(a.isTv);
        waitFor(() -> a.player.getPlaybackState() == Player.STATE_READY);
        assertEquals("s1e1", a.episodeId);
        waitFor(() -> a.findViewById(R.id.player_skip_intro).getVisibility() == View.VISIBLE);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(View.GONE, a.findViewById(R.id.player_skip_intro).getVisibility());
        assertEquals(5_000, a.player.getCurrentPosition());
        a.player.seekTo(60_000);
        waitFor(() -> a.player.getPlaybackState() == Player.STATE_READY && a.player.getCurrentPosition() == 60_000
                && a.findViewById(R.id.player_skip_intro).getVisibility() == View.GONE);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(a.player.getPlayWhenReady());
        a.hideControls();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(!a.player.getPlayWhenReady());
        a.player.seekTo(60_000);
        waitFor(() -> a.player.getCurrentPosition() == 60_000 && a.player.getPlaybackState() == Player.STATE_READY);
        controller.pause().stop().destroy();
        waitFor(() -> backend.log.contains("POST /progresso"));
        assertEquals(60.0, user.getJSONObject("progresso").getJSONObject("s1")
                .getJSONObject("s1e1").getDouble("posicao"), 0.001);
    }

    @Test
    public void switchesTheAudioAndPicksAnEpisodeFromThePanel() throws Exception {
        PlayerActivity a = openPaused(new Intent().putExtra("id", "s1").putExtra("episodio", "s1e1")).get();
        waitFor(() -> a.player.getPlaybackState() == Player.STATE_READY);
        assertEquals("Áudio: Dublado", ((TextView) a.findViewById(R.id.player_audio)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.player_audio).getVisibility());
        ClickListener audio = new ClickListener(a, 4);
        audio.onClick(null);
        audio.onOptionPicked(1);
        assertEquals("Áudio: Legendado", ((TextView) a.findViewById(R.id.player_audio)).getText().toString());
        waitFor(() -> backend.log.contains("GET /fontes/resolver?url=" + java.net.URLEncoder.encode(
                AppRun.backend.baseUrl() + "/midia/s1e1.wav?s=200", java.nio.charset.StandardCharsets.UTF_8))
                && a.player.getPlaybackState() == Player.STATE_READY);

        a.findViewById(R.id.player_episodes).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.player_episodes_panel).getVisibility());
        RecyclerView list = a.findViewById(R.id.player_episodes_list);
        assertEquals(3, list.getAdapter().getItemCount());
        new EpisodeSelectListener(a).onSelected((Episode) a.episodes.get(2));
        assertEquals(View.GONE, a.findViewById(R.id.player_episodes_panel).getVisibility());
        waitFor(() -> "s1e3".equals(a.episodeId) && a.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(View.GONE, a.findViewById(R.id.player_next).getVisibility());
    }

    @Test
    public void resumesACatalogueEpisodeWhereItStopped() throws Exception {
        ActivityController<PlayerActivity> first = openPaused(
                new Intent().putExtra("id", "s-lamina").putExtra("episodio", "s-lamina-t1e2"));
        PlayerActivity a = first.get();
        waitFor(() -> a.player.getPlaybackState() == Player.STATE_READY);
        assertEquals("s-lamina-t1e3", a.currentEpisode.id);
        assertEquals("Lâmina do Crepúsculo", ((TextView) a.findViewById(R.id.player_title)).getText().toString());
        a.player.seekTo(30_000);
        waitFor(() -> a.player.getCurrentPosition() == 30_000 && a.player.getPlaybackState() == Player.STATE_READY);
        first.pause().stop().destroy();
        waitFor(() -> backend.log.contains("POST /progresso"));

        PlayerActivity b = openPaused(new Intent().putExtra("id", "s-lamina").putExtra("episodio", "s-lamina-t1e2")).get();
        waitFor(() -> b.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(30_000, b.player.getCurrentPosition());
    }
}
