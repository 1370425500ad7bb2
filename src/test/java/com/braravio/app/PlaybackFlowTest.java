/*
 * Exercises PlayerActivity, LivePlayerActivity and ChannelsActivity with real ExoPlayer playback
 * against the backend from AppRun.startBackend. Before each test, signIn seeds one non-admin user
 * with a single main profile, writes the session token and profile into the app's
 * SharedPreferences, and restarts the app. Most playback waits go through AppRun.waitForPlayer,
 * and results are checked in three places: the backend's request log, its data object, and the
 * progress that appears inside the shared user JSON. Helpers synthesise taps and double taps,
 * advance the main looper's clock, and look up views by content description or by their label in
 * the latest dialog.
 */
package com.braravio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.braravio.app.ui.ChannelsActivity;
import com.braravio.app.ui.DetailsActivity;
import com.braravio.app.ui.LivePlayerActivity;
import com.braravio.app.ui.PlayerActivity;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StubBackend;
import unnamed.ClickListener;
import unnamed.Episode;
import unnamed.EpisodeSelectListener;
import unnamed.ChannelRow;

/** The player, the live player and the channels grid against the stand-in backend and the real ExoPlayer. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackFlowTest {
    /**
     * log records request lines such as "GET /canais/c2". data holds the JSON the routes serve,
     * and the tests add to it (acesso, reproducao, canais) or read back what the app stored there
     * (eventos, segmentos).
     */
    private StubBackend backend;
    /**
     * This is the same object passed to newSession, so progress the backend saves for this session
     * shows up here under progresso, where saved() and the assertions read it.
     */
    private JSONObject user;

    @Before
    public void signIn() throws Exception {
        backend = AppRun.startBackend();
        // The profile is marked principal and has the id p-ana, matching the profile_id written to
        // the preferences below.
        user = new JSONObject().put("nome", "Ana").put("admin", false).put("convidado", false)
                .put("perfis", new JSONArray().put(new JSONObject().put("id", "p-ana").put("principal", true)));
        ((SharedPreferences) MovixApp.instance.appState.target).edit()
                .putString("token", backend.newSession(user)).putString("profile_id", "p-ana").putBoolean("guest", false).commit();
        // The app starts only after commit() has written the token synchronously, so startup
        // already sees a signed-in, non-guest session.
        AppRun.startApp();
    }

    /** Opens the player and leaves the screen before the backend (locked meanwhile) answers, so the video loads paused. */
    private ActivityController<PlayerActivity> openPaused(Intent intent) {
        // While this block holds the backend's monitor, setup, pause and stop all complete before
        // the playback request is answered. The response therefore reaches a stopped screen, and
        // callers resume it later through the returned controller when they need to.
        synchronized (backend) {
            return Robolectric.buildActivity(PlayerActivity.class, intent).setup().pause().stop();
        }
    }

    /** The channel card the grid bound for the channel named name, once the grid has laid it out. */
    private static View card(ChannelsActivity grid, String name) {
        // findViewsWithText appends to found on each poll and the wait stops at the first
        // non-empty result, so get(0) is the first matching view in tree order.
        ArrayList<View> found = new ArrayList<>();
        AppRun.waitUntil(() -> {
            // This matches content descriptions, not visible text, and only among views currently
            // in the hierarchy. A card the RecyclerView has not bound is never found, which is why
            // callers scroll first when needed.
            grid.getWindow().getDecorView().findViewsWithText(found, name + ", ao vivo", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** The progress the backend stored for episode ep of title id, or null (the request log is written before the route runs). */
    private JSONObject saved(String id, String ep) {
        // A missing object at any of the three levels gives null, so waitForPlayer can poll this
        // until the save lands.
        JSONObject progress = user.optJSONObject("progresso");
        JSONObject title = progress == null ? null : progress.optJSONObject(id);
        return title == null ? null : title.optJSONObject(ep);
    }


    /** The details screen of title id, loaded. */
    private static DetailsActivity details(String id) {
        // setup() runs create, start and resume. The wait then holds until contentKey is set by
        // the details load.
        DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class, DetailsActivity.createIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        AppRun.waitUntil(() -> d.contentKey != null);
        return d;
    }

    @Test
    public void thePlayButtonPlaysTheEpisodeItNames() throws Exception {
        // Episode 3 is stored as concluded at 1400 of 1440 seconds, so the details screen is
        // expected to offer the next one, T1:E4, on its play button.
        user.put("progresso", new JSONObject().put("s-lamina", new JSONObject()
                .put("s-lamina-t1e3", new JSONObject().put("posicao", 1400).put("duracao", 1440).put("concluido", true))));
        DetailsActivity d = details("s-lamina");
        TextView play = d.findViewById(R.id.details_play);
        assertEquals("Assistir T1:E4", play.getText().toString());
        play.performClick();
        PlayerActivity p = AppRun.follow(d);
        TextView subtitle = p.findViewById(R.id.player_subtitle);
        // The subtitle is filled in only after the playback data arrives, so it is awaited before
        // its T1:E4 prefix is checked.
        AppRun.waitUntil(() -> subtitle.getText().length() > 0);
        assertTrue(subtitle.getText().toString().startsWith("T1:E4"));
        p.finish();
    }

    @Test
    public void theAccessPolicyInForceStopsPlay() throws Exception {
        // Turning acesso on in the served status and restarting the app makes the play button show
        // the restricted-access dialog. The null next intent proves that no player was started.
        backend.data.getJSONObject("status").getJSONObject("acesso").put("ativo", true);
        AppRun.startApp();
        DetailsActivity d = details("f-viagem");
        d.findViewById(R.id.details_play).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Acesso restrito", ((TextView) prompt.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Entre com sua conta para assistir.", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void playsTitleAfterASourceFailsAndReportsProgress() throws Exception {
        ActivityController<PlayerActivity> controller = openPaused(new Intent().putExtra("id", "f1"));
        PlayerActivity a = controller.get();
        // sourceIndex 1 means the first source, index 0, did not open and playback came from the
        // second. Its duration is 20_000 ms.
        AppRun.waitForPlayer(() -> a.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(1, a.sourceIndex);
        assertEquals(20_000, a.player.getDuration());
        assertEquals("Filme de Teste", ((TextView) a.findViewById(R.id.player_title)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.status_box).getVisibility());
        assertTrue(backend.log.contains("GET /titulos/f1/reproducao"));

        // Pausing before the seek keeps the position at exactly 12_000 ms, so the saved value is
        // deterministic.
        a.player.pause();
        a.player.seekTo(12_000);
        AppRun.waitForPlayer(() -> a.player.getCurrentPosition() == 12_000 && a.player.getPlaybackState() == Player.STATE_READY);
        // Resuming and then pausing makes the activity report progress. Positions are stored in
        // seconds, so 12_000 ms arrives as posicao 12.0 and the 20_000 ms length as duracao 20.0.
        controller.start().resume().pause();
        AppRun.waitForPlayer(() -> saved("f1", "f1") != null);
        JSONObject saved = user.getJSONObject("progresso").getJSONObject("f1").getJSONObject("f1");
        assertEquals(12.0, saved.getDouble("posicao"), 0.001);
        assertEquals(20.0, saved.getDouble("duracao"), 0.001);
    }

    @Test
    public void skipsTheOpeningAndRecordsTheSegment() throws Exception {
        PlayerActivity a = openPaused(new Intent().putExtra("id", "s1").putExtra("episodio", "s1e2")).get();
        AppRun.waitForPlayer(() -> a.player.getPlaybackState() == Player.STATE_READY);
        assertEquals("s1e2", a.episodeId);
        assertEquals("s1e3", a.nextEpisode.id);
        // At 1 s the skip button offers the recap. Moving to 6 s relabels it for the opening,
        // which runs from 6 to 20 s according to the later assertions.
        a.player.seekTo(1_000);
        AppRun.waitForPlayer(() -> a.findViewById(R.id.player_skip_intro).getVisibility() == View.VISIBLE);
        assertEquals("Pular resumo", ((TextView) a.findViewById(R.id.player_skip_intro)).getText().toString());
        a.player.seekTo(6_000);
        AppRun.waitForPlayer(() -> "Pular abertura".equals(((TextView) a.findViewById(R.id.player_skip_intro)).getText().toString()));
        a.findViewById(R.id.player_skip_intro).performClick();
        // The click seeks to the opening's end at 20_000 ms and queues a report in pendingReports:
        // tipo abertura, de 6, ate 20, in seconds.
        AppRun.waitForPlayer(() -> a.player.getCurrentPosition() == 20_000 && !a.pendingReports.isEmpty());
        JSONObject segment = (JSONObject) a.pendingReports.get(0);
        assertEquals("abertura", segment.getString("tipo"));
        assertEquals(6, segment.getLong("de"));
        assertEquals(20, segment.getLong("ate"));
    }

    @Test
    public void opensAChannelFromTheGridAndPlaysIt() throws Exception {
        ActivityController<ChannelsActivity> controller = Robolectric.buildActivity(ChannelsActivity.class).setup();
        ChannelsActivity grid = controller.get();
        // The served list has four channels. Before any recent channel is stored, the first row is
        // the Notícias header.
        AppRun.waitForPlayer(() -> grid.allChannels.size() == 4);
        assertEquals("Notícias", grid.rows.get(0).title);
        // Storing c3 under recentes and cycling pause and resume makes the grid rebuild its rows
        // with a recently-watched section first.
        grid.getSharedPreferences("canais", 0).edit().putString("recentes", "c3").commit();
        controller.pause().resume();
        assertEquals("Assistidos recentemente", grid.rows.get(0).title);

        // With the recent section first, row 2 is the Esportes header. Scrolling to it brings the
        // sports cards into the hierarchy so card() can find them.
        assertEquals("Esportes", grid.rows.get(2).title);
        grid.channelsGrid.scrollToPosition(2);
        card(grid, "Rede Esporte").performClick();
        // Opening c2 puts it at the front of the comma-separated recents, ahead of the existing
        // c3.
        assertEquals("c2,c3", grid.getSharedPreferences("canais", 0).getString("recentes", ""));
        Intent intent = shadowOf(grid).getNextStartedActivity();
        // Index 0, together with Rede Esporte being shown and the next button leading to Esporte
        // Mais (c3), shows that the intent carries the channel list starting at c2.
        assertEquals(0, intent.getIntExtra("indice", -1));
        LivePlayerActivity live = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
        // Either READY or ENDED counts as the stream having loaded.
        AppRun.waitForPlayer(() -> live.player.getPlaybackState() == Player.STATE_READY || live.player.getPlaybackState() == Player.STATE_ENDED);
        assertEquals("Rede Esporte", ((TextView) live.findViewById(R.id.live_name)).getText().toString());
        assertEquals(View.VISIBLE, live.findViewById(R.id.live_epg).getVisibility());
        assertTrue(backend.log.contains("GET /canais/c2"));
        assertTrue(backend.log.contains("GET /ao-vivo/c2"));
        live.findViewById(R.id.live_next).performClick();
        // In Media3, >= STATE_READY covers both READY and ENDED.
        AppRun.waitForPlayer(() -> backend.log.contains("GET /canais/c3") && live.player.getPlaybackState() >= Player.STATE_READY);
        assertEquals("Esporte Mais", ((TextView) live.findViewById(R.id.live_name)).getText().toString());
    }

    @Test
    public void reportsTheFailureWhenNoSourceOpens() throws Exception {
        // Registers title x1 with a single DUBBED source. Once that source fails, there is no
        // other to fall back on.
        backend.data.getJSONObject("reproducao").put("x1", new JSONObject().put("titulo", "Quebrado")
                .put("fontes", new JSONArray().put(new JSONObject().put("grupo", "DUBBED").put("url", "/midia/quebrado.bin"))));
        PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("id", "x1")).setup().get();
        // The wait ends when data gains an eventos array, meaning the app's failure event has been
        // stored.
        AppRun.waitForPlayer(() -> backend.data.has("eventos"));
        JSONObject event = backend.data.getJSONArray("eventos").getJSONObject(0);
        assertEquals("player.falhou", event.getString("tipo"));
        assertEquals("Quebrado", event.getJSONObject("dados").getString("titulo"));
        assertEquals(3003, event.getJSONObject("dados").getInt("codigo"));
        assertEquals("Não foi possível reproduzir este vídeo. Tente de novo em alguns minutos.",
                ((TextView) a.findViewById(R.id.status_message)).getText().toString());
    }

    @Test
    public void anUnknownTitleShowsTheBackendsMessage() throws Exception {
        // The id nenhum is not in the catalogue. The status box shows the message the backend
        // returned for it.
        PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("id", "nenhum")).setup().get();
        TextView message = a.findViewById(R.id.status_message);
        AppRun.waitUntil(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("Título não encontrado.", message.getText().toString());
    }

    @Test
    public void offersTheNextEpisodeAtTheCreditsAndPlaysIt() throws Exception {
        ActivityController<PlayerActivity> controller = openPaused(new Intent().putExtra("id", "s1").putExtra("episodio", "s1e1"));
        PlayerActivity a = controller.get();
        AppRun.waitForPlayer(() -> a.player.getPlaybackState() == Player.STATE_READY);
        // The seek is made while the screen is still paused, so playback begins at 185_500 ms.
        // Within the wait below, that reaches the point where the next-episode countdown appears.
        a.player.seekTo(185_500);
        controller.start().resume();
        a.player.play();
        AppRun.waitForPlayer(() -> a.findViewById(R.id.player_countdown).getVisibility() == View.VISIBLE);
        assertEquals("O meio · T1:E2", ((TextView) a.findViewById(R.id.player_countdown_text)).getText().toString());
        a.findViewById(R.id.player_countdown_play).performClick();
        // Accepting the countdown requests s1e2 with the ?ep query. The second wait shows that
        // s1e1 is also saved, marked concluido below.
        AppRun.waitForPlayer(() -> backend.log.contains("GET /titulos/s1/reproducao?ep=s1e2") && "s1e2".equals(a.episodeId));
        AppRun.waitForPlayer(() -> saved("s1", "s1e1") != null);
        assertEquals(View.GONE, a.findViewById(R.id.player_countdown).getVisibility());
        assertTrue(user.getJSONObject("progresso").getJSONObject("s1")
                .getJSONObject("s1e1").getBoolean("concluido"));
    }

    @Test
    @Config(qualifiers = "television")
    public void onTvTheArrowKeysChangeTheChannel() throws Exception {
        ChannelsActivity grid = Robolectric.buildActivity(ChannelsActivity.class).setup().get();
        AppRun.waitForPlayer(() -> grid.allChannels.size() == 4);
        // The television qualifier gives the grid five columns.
        assertEquals(5, grid.spanCount);
        // Notícias Sul is c4, as the GET /canais/c4 check shows. DPAD_DOWN then moves to c1, Canal
        // Notícias, the other channel in the list the grid passed.
        card(grid, "Notícias Sul").performClick();
        LivePlayerActivity live = Robolectric.buildActivity(LivePlayerActivity.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
        assertEquals("\u2191 \u2193 trocam de canal", ((TextView) live.findViewById(R.id.live_hint)).getText().toString());
        AppRun.waitForPlayer(() -> backend.log.contains("GET /canais/c4") && live.player.getPlaybackState() >= Player.STATE_READY);
        // The name label changes synchronously on the key press, before the new channel's request
        // completes.
        live.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertEquals("Canal Notícias", ((TextView) live.findViewById(R.id.live_name)).getText().toString());
        AppRun.waitForPlayer(() -> backend.log.contains("GET /canais/c1") && live.player.getPlaybackState() >= Player.STATE_READY);
    }

    @Test
    @Config(qualifiers = "television")
    public void onTvTheCentreKeyPausesAndLeavingReportsProgress() throws Exception {
        ActivityController<PlayerActivity> controller = openPaused(new Intent().putExtra("id", "s1"));
        PlayerActivity a = controller.get();
        assertTrue(a.isTv);
        AppRun.waitForPlayer(() -> a.player.getPlaybackState() == Player.STATE_READY);
        assertEquals("s1e1", a.episodeId);
        AppRun.waitForPlayer(() -> a.findViewById(R.id.player_skip_intro).getVisibility() == View.VISIBLE);
        // While the skip button shows, centre triggers the skip: the button hides and the position
        // jumps to 5_000 ms.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(View.GONE, a.findViewById(R.id.player_skip_intro).getVisibility());
        assertEquals(5_000, a.player.getCurrentPosition());
        a.player.seekTo(60_000);
        AppRun.waitForPlayer(() -> a.player.getPlaybackState() == Player.STATE_READY && a.player.getCurrentPosition() == 60_000
                && a.findViewById(R.id.player_skip_intro).getVisibility() == View.GONE);
        // With the skip button gone, the centre key toggles playback. This press starts playback;
        // after hideControls, the next press pauses it.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(a.player.getPlayWhenReady());
        a.hideControls();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertTrue(!a.player.getPlayWhenReady());
        a.player.seekTo(60_000);
        AppRun.waitForPlayer(() -> a.player.getCurrentPosition() == 60_000);
        // Progress must still be delivered when the whole lifecycle is run through destroy. The
        // position of 60_000 ms is stored as 60.0 seconds.
        controller.start().resume().pause().stop().destroy();
        AppRun.waitForPlayer(() -> saved("s1", "s1e1") != null);
        assertEquals(60.0, user.getJSONObject("progresso").getJSONObject("s1")
                .getJSONObject("s1e1").getDouble("posicao"), 0.001);
    }

    @Test
    public void switchesTheAudioAndPicksAnEpisodeFromThePanel() throws Exception {
        PlayerActivity a = openPaused(new Intent().putExtra("id", "s1").putExtra("episodio", "s1e1")).get();
        AppRun.waitForPlayer(() -> a.player.getPlaybackState() == Player.STATE_READY);
        assertEquals("Áudio: Dublado", ((TextView) a.findViewById(R.id.player_audio)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.player_audio).getVisibility());
        ClickListener audio = new ClickListener(a, 4);
        // Calling onClick and then onOptionPicked(1) picks the audio option at index 1 without
        // touching the dialog, switching the label to Legendado.
        audio.onClick(null);
        audio.onOptionPicked(1);
        assertEquals("Áudio: Legendado", ((TextView) a.findViewById(R.id.player_audio)).getText().toString());
        // Switching audio loads another source through /fontes/resolver. The absolute media URL,
        // including its ?s=200 query, is URL-encoded as UTF-8 in the url parameter.
        AppRun.waitForPlayer(() -> backend.log.contains("GET /fontes/resolver?url=" + java.net.URLEncoder.encode(
                AppRun.backend.baseUrl() + "/midia/s1e1.wav?s=200", java.nio.charset.StandardCharsets.UTF_8))
                && a.player.getPlaybackState() == Player.STATE_READY);

        a.findViewById(R.id.player_episodes).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.player_episodes_panel).getVisibility());
        RecyclerView list = a.findViewById(R.id.player_episodes_list);
        assertEquals(3, list.getAdapter().getItemCount());
        // Selecting episode index 2, s1e3, hides the panel and plays it. player_next then stays
        // GONE because s1e3 is the last of the three episodes.
        new EpisodeSelectListener(a).onSelected((Episode) a.episodes.get(2));
        assertEquals(View.GONE, a.findViewById(R.id.player_episodes_panel).getVisibility());
        AppRun.waitForPlayer(() -> "s1e3".equals(a.episodeId) && a.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(View.GONE, a.findViewById(R.id.player_next).getVisibility());
    }

    @Test
    public void resumesACatalogueEpisodeWhereItStopped() throws Exception {
        ActivityController<PlayerActivity> first = openPaused(
                new Intent().putExtra("id", "s-lamina").putExtra("episodio", "s-lamina-t1e2"));
        PlayerActivity a = first.get();
        AppRun.waitForPlayer(() -> a.player.getPlaybackState() == Player.STATE_READY);
        // nextEpisode comes from the catalogue's episode order: t1e3 follows t1e2.
        assertEquals("s-lamina-t1e3", a.nextEpisode.id);
        assertEquals("Lâmina do Crepúsculo", ((TextView) a.findViewById(R.id.player_title)).getText().toString());
        a.player.seekTo(30_000);
        AppRun.waitForPlayer(() -> a.player.getCurrentPosition() == 30_000 && a.player.getPlaybackState() == Player.STATE_READY);
        first.start().resume().pause().stop().destroy();
        AppRun.waitForPlayer(() -> saved("s-lamina", "s-lamina-t1e2") != null);

        // The second player of the same episode opens at the 30_000 ms saved by the first, read
        // back from the stored progress.
        PlayerActivity b = openPaused(new Intent().putExtra("id", "s-lamina").putExtra("episodio", "s-lamina-t1e2")).get();
        AppRun.waitForPlayer(() -> b.player.getPlaybackState() == Player.STATE_READY);
        assertEquals(30_000, b.player.getCurrentPosition());
    }

    /** One tap (down, then up 50 ms later) at x on the vertical middle of the view. */
    private static void tap(View view, float x, long at) {
        // The down and up events share downTime at, the up comes 50 ms later, y is the view's
        // vertical middle, and the meta state is 0.
        MotionEvent down = MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, view.getHeight() / 2f, 0));
    }

    private static void doubleTap(View view, float x) {
        // The second tap starts 150 ms after the first, which is 100 ms after the first tap's up,
        // so the two taps form one double tap.
        long now = SystemClock.uptimeMillis();
        tap(view, x, now);
        tap(view, x, now + 150);
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms, running delayed tasks posted within that
        // window, such as the hide timers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The row whose label reads label in the open option dialog. */
    private static View optionRow(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Climbs three parents from the first option label to reach the container that holds every
        // row, so this depends on how deeply the dialog layout nests a row's label.
        ViewGroup list = (ViewGroup) dialog.findViewById(R.id.option_label).getParent().getParent().getParent();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.option_label)).getText().toString())) return row;
        }
        // Throwing AssertionError fails the test with the missing label named.
        throw new AssertionError("no option " + label);
    }

    @Test
    public void theButtonsAndDoubleTapsPlayPauseAndSeekTenSeconds() throws Exception {
        PlayerActivity a = openPaused(new Intent().putExtra("id", "s1").putExtra("episodio", "s1e1")).get();
        AppRun.waitForPlayer(() -> a.player.getPlaybackState() == Player.STATE_READY);
        View playPause = a.findViewById(R.id.player_play_pause);
        playPause.performClick();
        assertTrue(a.player.getPlayWhenReady());
        // The content description flips with the state: Pausar while playing, Continuar while
        // paused.
        assertEquals("Pausar", playPause.getContentDescription().toString());
        AppRun.waitForPlayer(() -> a.player.isPlaying());
        playPause.performClick();
        assertFalse(a.player.getPlayWhenReady());
        assertEquals("Continuar", playPause.getContentDescription().toString());

        a.player.seekTo(60_000);
        a.findViewById(R.id.player_ffwd).performClick();
        // The buttons step 10 s: 60_000 plus 10_000 gives 70_000, and two rewinds give 50_000.
        assertEquals(70_000, a.player.getCurrentPosition());
        a.findViewById(R.id.player_rew).performClick();
        a.findViewById(R.id.player_rew).performClick();
        assertEquals(50_000, a.player.getCurrentPosition());

        View video = a.playerView;
        assertTrue(video.getWidth() > 0);
        // A double tap at 0.8 of the width is on the right side and seeks forward 10 s, from
        // 50_000 to 60_000. The one at 0.2 is on the left and goes back to 50_000.
        doubleTap(video, video.getWidth() * 0.8f);
        assertEquals(60_000, a.player.getCurrentPosition());
        assertEquals(View.VISIBLE, a.findViewById(R.id.player_seek_forward).getVisibility());
        idle(400);
        doubleTap(video, video.getWidth() * 0.2f);
        assertEquals(50_000, a.player.getCurrentPosition());
        assertEquals(View.VISIBLE, a.findViewById(R.id.player_seek_back).getVisibility());
        // After 1 s the backward seek indicator has hidden itself again.
        idle(1_000);
        assertEquals(View.GONE, a.findViewById(R.id.player_seek_back).getVisibility());
    }

    @Test
    public void theLockHidesTheControlsAndIgnoresGesturesUntilUnlocked() throws Exception {
        PlayerActivity a = openPaused(new Intent().putExtra("id", "s1").putExtra("episodio", "s1e1")).get();
        AppRun.waitForPlayer(() -> a.player.getPlaybackState() == Player.STATE_READY);
        a.player.seekTo(60_000);
        View video = a.playerView;
        // A single tap at the centre brings up the controls and the lock button, checked after 400
        // ms.
        tap(video, video.getWidth() / 2f, SystemClock.uptimeMillis());
        idle(400);
        assertEquals(View.VISIBLE, a.findViewById(R.id.player_controls).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.player_lock).getVisibility());

        a.findViewById(R.id.player_lock).performClick();
        assertEquals("Tela travada. Toque no cadeado para destravar.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.findViewById(R.id.player_controls).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.player_top).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.player_unlock).getVisibility());
        // After 2.6 s the unlock button has hidden. While locked, a right-side double tap leaves
        // the position at 60_000, and a single tap only shows the unlock button again.
        idle(2_600);
        assertEquals(View.GONE, a.findViewById(R.id.player_unlock).getVisibility());
        doubleTap(video, video.getWidth() * 0.8f);
        assertEquals(60_000, a.player.getCurrentPosition());
        idle(400);
        tap(video, video.getWidth() / 2f, SystemClock.uptimeMillis());
        idle(400);
        assertEquals(View.GONE, a.findViewById(R.id.player_controls).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.player_unlock).getVisibility());

        a.findViewById(R.id.player_unlock).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.player_unlock).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.player_controls).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.player_top).getVisibility());
        idle(400);
        doubleTap(video, video.getWidth() * 0.8f);
        // Once unlocked, the same double tap seeks again: 60_000 plus 10_000 gives 70_000.
        assertEquals(70_000, a.player.getCurrentPosition());
    }

    @Test
    public void theSpeedMenuSetsThePlayersSpeed() throws Exception {
        PlayerActivity a = openPaused(new Intent().putExtra("id", "f1")).get();
        AppRun.waitForPlayer(() -> a.player.getPlaybackState() == Player.STATE_READY);
        a.findViewById(R.id.player_speed).performClick();
        // option_check marks the current speed in the dialog. Labels use a decimal comma, so 1.5
        // reads 1,5x, and the button shows 1x for Normal.
        assertEquals(View.VISIBLE, optionRow("Normal").findViewById(R.id.option_check).getVisibility());
        optionRow("1,5x").performClick();
        assertEquals(1.5f, a.player.getPlaybackParameters().speed, 0.001f);
        assertEquals("1,5x", ((TextView) a.findViewById(R.id.player_speed)).getText().toString());
        a.findViewById(R.id.player_speed).performClick();
        assertEquals(View.VISIBLE, optionRow("1,5x").findViewById(R.id.option_check).getVisibility());
        assertEquals(View.GONE, optionRow("Normal").findViewById(R.id.option_check).getVisibility());
        optionRow("Normal").performClick();
        assertEquals(1f, a.player.getPlaybackParameters().speed, 0.001f);
        assertEquals("1x", ((TextView) a.findViewById(R.id.player_speed)).getText().toString());
    }

    @Test
    public void theBackButtonAtTheCreditsLeavesAndSendsTheCreditsSegment() throws Exception {
        ActivityController<PlayerActivity> controller = openPaused(new Intent().putExtra("id", "s1").putExtra("episodio", "s1e1"));
        PlayerActivity a = controller.get();
        AppRun.waitForPlayer(() -> a.player.getPlaybackState() == Player.STATE_READY);
        a.player.seekTo(150_000);
        AppRun.waitForPlayer(() -> a.player.getCurrentPosition() == 150_000 && a.player.getPlaybackState() == Player.STATE_READY);
        controller.start().resume();
        a.findViewById(R.id.player_back).performClick();
        // Robolectric does not run the lifecycle after finish() by itself, so pause() is driven by
        // hand to deliver the save.
        assertTrue(a.isFinishing());
        controller.pause();
        AppRun.waitForPlayer(() -> backend.data.has("segmentos"));
        assertEquals(150.0, user.getJSONObject("progresso").getJSONObject("s1").getJSONObject("s1e1").getDouble("posicao"), 0.001);
        JSONObject segment = backend.data.getJSONArray("segmentos").getJSONObject(0);
        // Leaving at 150 s, inside the credits, records a creditos segment for s1e1 that starts at
        // 150 and has no ate, alongside the saved position of 150.0.
        assertEquals("creditos", segment.getString("tipo"));
        assertEquals("s1e1", segment.getString("episodeId"));
        assertEquals(150, segment.getLong("de"));
        assertFalse(segment.has("ate"));
    }

    @Test
    public void theSearchBoxFiltersTheChannelsByNameIgnoringAccents() throws Exception {
        ChannelsActivity grid = Robolectric.buildActivity(ChannelsActivity.class).setup().get();
        AppRun.waitForPlayer(() -> grid.allChannels.size() == 4);
        EditText search = grid.findViewById(R.id.channels_search);
        // Filtering runs synchronously on setText, ignoring case and accents: ESPORTE finds both
        // sports channels, and noticias matches Notícias. idle(100) lets the views catch up before
        // their texts are read.
        search.setText("ESPORTE");
        assertEquals("Resultados", grid.rows.get(0).title);
        assertEquals(Arrays.asList("Rede Esporte", "Esporte Mais"), cellNames(grid));
        idle(100);
        assertTrue(AppRun.texts(grid).containsAll(Arrays.asList("Resultados", "Rede Esporte", "Esporte Mais")));
        assertFalse(AppRun.texts(grid).contains("Canal Notícias"));
        search.setText("noticias");
        assertEquals(Arrays.asList("Canal Notícias", "Notícias Sul"), cellNames(grid));
        search.setText("xyz");
        // When nothing matches, a single header row remains, quoting the query in curly quotes.
        assertEquals(1, grid.rows.size());
        assertEquals("Nenhum canal com \u201cxyz\u201d", grid.rows.get(0).title);
        search.setText("");
        // Clearing the box restores the unfiltered rows, starting with the Notícias header.
        assertEquals("Notícias", grid.rows.get(0).title);
        assertEquals(2, grid.rows.size());
    }

    private static ArrayList<String> cellNames(ChannelsActivity grid) {
        ArrayList<String> names = new ArrayList<>();
        // Rows with a null channel are headers, so only channel rows add names, in grid order.
        for (ChannelRow row : grid.rows) if (row.channel != null) names.add(row.channel.name);
        return names;
    }

    /**
     * Builds a live player intent by hand with parallel ids, nomes and logos lists of equal
     * length. Each name is "Canal " plus the id, each logo entry is empty, and playback starts at
     * indice 0.
     */
    private static Intent liveIntent(String... ids) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> logos = new ArrayList<>();
        for (String id : ids) {
            names.add("Canal " + id);
            logos.add("");
        }
        return new Intent().putStringArrayListExtra("ids", new ArrayList<>(Arrays.asList(ids)))
                .putStringArrayListExtra("nomes", names).putStringArrayListExtra("logos", logos).putExtra("indice", 0);
    }

    @Test
    public void theLivePlayerPausesWhenStoppedAndGoesBackToLiveWhenStarted() throws Exception {
        ActivityController<LivePlayerActivity> controller = Robolectric.buildActivity(LivePlayerActivity.class, liveIntent("c1", "c2")).setup();
        LivePlayerActivity live = controller.get();
        AppRun.waitForPlayer(() -> live.player.getPlaybackState() >= Player.STATE_READY);
        assertEquals(View.GONE, live.findViewById(R.id.live_loading).getVisibility());
        live.player.seekTo(30_000);
        controller.pause().stop();
        // Stopping pauses the live stream. Starting again plays from the live point, so the 30_000
        // ms seek is dropped and the position ends up under 1_000 ms.
        assertFalse(live.player.getPlayWhenReady());
        controller.start().resume();
        assertTrue(live.player.getPlayWhenReady());
        assertTrue(live.player.getCurrentPosition() < 1_000);
    }

    @Test
    public void aLiveStreamThatNeverStartsTimesOutAndRetryLoadsItAgain() throws Exception {
        // The open ServerSocket on a free port accepts connections at the OS level but never sends
        // data, so loading the stream hangs until the app's timeout. try-with-resources closes the
        // socket at the end.
        try (ServerSocket silent = new ServerSocket(0)) {
            JSONObject channel = backend.data.getJSONArray("canais").getJSONObject(0);
            channel.put("stream", "http://127.0.0.1:" + silent.getLocalPort() + "/sinal.ts");
            LivePlayerActivity live = Robolectric.buildActivity(LivePlayerActivity.class, liveIntent("c1")).setup().get();
            AppRun.waitForPlayer(() -> live.findViewById(R.id.live_error).getVisibility() == View.VISIBLE);
            assertEquals("O canal demorou demais para responder. Tente de novo.",
                    ((TextView) live.findViewById(R.id.live_error_text)).getText().toString());
            assertEquals(View.GONE, live.findViewById(R.id.live_loading).getVisibility());
            // The timeout shows the error box, hides the loading view and leaves the player in
            // STATE_IDLE.
            assertEquals(Player.STATE_IDLE, live.player.getPlaybackState());

            // Without a stream URL, the retry loads the channel from the backend's own /ao-vivo/c1
            // path, as the final assertion shows.
            channel.remove("stream");
            live.findViewById(R.id.live_retry).performClick();
            AppRun.waitForPlayer(() -> live.player.getPlaybackState() >= Player.STATE_READY);
            assertEquals(View.GONE, live.findViewById(R.id.live_error).getVisibility());
            assertTrue(backend.log.contains("GET /ao-vivo/c1"));
        }
    }
}
