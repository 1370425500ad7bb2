/*
 * Runs a full-screen live TV player over a list of channels passed in through the intent, with
 * parallel lists of ids, names and logo URLs that are indexed together by channelIndex. onCreate
 * builds the HTTP source and media source factory, creates the player and wires buttons, keys or
 * touch gestures. Switching channels goes changeChannel → showCurrentChannel → loadCurrentChannel,
 * which stops the player, shows the spinner and starts a background lookup tagged with a fresh
 * requestId. A shared main-thread handler times the overlay auto-hide, and every call to it is
 * cleared in onDestroy.
 */
package com.braravio.app.ui;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import com.animora.anm.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.ChannelLookupTask;
import unnamed.LivePlayerTouchListener;
import unnamed.LivePlayerClickListener;
import unnamed.LivePlayerRunnable;
import unnamed.AppShellActivity;
import unnamed.LivePlayerEvents;
import unnamed.LivePlayerGestures;
import unnamed.PlaybackGate;
import unnamed.JsonFields;
import unnamed.DispatchRunnable;
import unnamed.StreamReplyCallback;
import unnamed.AdManager;
import unnamed.BackgroundExecutor;
import unnamed.AccessCheck;

/**
 * Player de TV ao vivo em tela cheia. Os canais vêm do intent e o EPG é
 * carregado por canal. Na TV, ↑↓ trocam de canal; no celular, gestos na tela.
 */
public class LivePlayerActivity extends AppShellActivity {

    /**
     * Matches only a lowercase media extension at the very end of the string, so a query string or
     * fragment after the extension prevents a match.
     */
    public static final Pattern VIDEO_EXTENSION_PATTERN =
            Pattern.compile("\\.(mp4|m4v|mkv|webm|mov|avi|ts|mts|flv|mp3|aac)$");

    /**
     * channelIds, channelNames and channelLogos must be the same length, because each is read at
     * channelIndex.
     */
    public ArrayList<String> channelIds;
    public ArrayList<String> channelNames;
    public ArrayList<String> channelLogos;
    public int channelIndex;
    public boolean tvMode;
    /**
     * Main-looper handler shared by the overlay hide timer and timeoutRunnable, so one
     * removeCallbacksAndMessages(null) in onDestroy cancels both.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LivePlayerRunnable hideOverlayRunnable = new LivePlayerRunnable(this, 1);
    /**
     * Incremented on every load, so each background lookup carries its own increasing id.
     */
    public int requestId;
    public ExoPlayer player;
    public DefaultHttpDataSource.Factory httpDataSourceFactory;
    public float savedBrightness = -1f;

    public final LivePlayerRunnable timeoutRunnable = new LivePlayerRunnable(this, 2);

    /**
     * Swaps the spinner for the error panel. On TV, focus moves to the retry button so the
     * remote's center key reaches it, and the overlay is shown so the panel's context stays
     * visible.
     */
    public static void showError(LivePlayerActivity activity, String message) {
        activity.findViewById(R.id.live_loading).setVisibility(View.GONE);
        ((TextView) activity.findViewById(R.id.live_error_text)).setText(message);
        activity.findViewById(R.id.live_error).setVisibility(View.VISIBLE);
        if (activity.tvMode) activity.findViewById(R.id.live_retry).requestFocus();
        activity.setOverlayVisible(true);
    }

    /**
     * Replaces the player's sources with a single item for url and starts playback. When hls is
     * true the item is tagged with the HLS MIME type; otherwise no type is given.
     */
    public static void play(LivePlayerActivity activity, String url, boolean hls) {
        String mime = hls ? "application/x-mpegURL" : null;
        // setMediaItem, then prepare, then play must run in this order: prepare loads the new
        // source, and play only starts once it is ready.
        activity.player.setMediaItem(new MediaItem.Builder().setUri(url).setMimeType(mime).build());
        activity.player.prepare();
        activity.player.play();
    }

    /**
     * Returns "--:--" for zero or negative input, which is exactly what parseIsoMillis returns for
     * a null or unparsable value, so a missing EPG time shows as a placeholder.
     */
    public static String formatTime(long millis) {
        if (millis <= 0) return "--:--";
        SimpleDateFormat fmt = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return fmt.format(new Date(millis));
    }

    /**
     * Reads the first 19 characters as a UTC timestamp. For example, "2024-05-01T18:30:00Z" parses
     * as 18:30 UTC. Null or a parse failure gives 0.
     */
    public static long parseIsoMillis(String iso) {
        if (iso == null) return 0;
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT);
        fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // Ignora offset fixo no final (Z ou +00:00)
            String clean = iso.length() >= 19 ? iso.substring(0, 19) : iso;
            Date date = fmt.parse(clean);
            return date != null ? date.getTime() : 0;
        } catch (ParseException e) { return 0; }
    }

    public final void loadCurrentChannel() {
        // Leaves the screen if playback is no longer allowed. This check is repeated here because
        // channel changes can happen long after onCreate.
        if (!PlaybackGate.isAllowed(this)) { finish(); return; }
        // The new id is taken before the task starts and passed to it with the channel id, so a
        // later load always carries a larger id than an earlier one.
        int request = ++requestId;
        String id = channelIds.get(channelIndex);
        // Hides the EPG box and stops the old stream before the new lookup, so the previous
        // channel's programme and audio never show under the new name.
        showEpg(null);
        player.stop();
        findViewById(R.id.live_error).setVisibility(View.GONE);
        findViewById(R.id.live_loading).setVisibility(View.VISIBLE);
        BackgroundExecutor.execute(
            new ChannelLookupTask(id, 5),
            new StreamReplyCallback(this, request, id, 5));
    }

    /**
     * Every call removes any pending hide first. A visible overlay therefore always gets a fresh
     * 4-second timer, and hiding it cancels the timer outright.
     */
    public final void setOverlayVisible(boolean visible) {
        findViewById(R.id.live_overlay).setVisibility(visible ? View.VISIBLE : View.GONE);
        handler.removeCallbacks(hideOverlayRunnable);
        if (visible) handler.postDelayed(hideOverlayRunnable, 4000);
    }

    public final void showCurrentChannel() {
        ((TextView) findViewById(R.id.live_name)).setText(channelNames.get(channelIndex));
        ImageView logo = findViewById(R.id.live_logo);
        String logoUrl = channelLogos.get(channelIndex);
        // Each logo entry must be non-null. An empty string hides the logo view instead of loading
        // an image.
        logo.setVisibility(logoUrl.isEmpty() ? View.GONE : View.VISIBLE);
        if (!logoUrl.isEmpty()) AccessCheck.loadImage(logo, logoUrl, new DispatchRunnable(logo, 25));
        setOverlayVisible(true);
    }

    /**
     * Takes a payload with optional "agora" (now) and "aSeguir" (next) objects. If both are
     * missing, including when payload is null, the whole EPG box is hidden.
     */
    public final void showEpg(JSONObject payload) {
        View box = findViewById(R.id.live_epg);
        JSONObject now = payload != null ? payload.optJSONObject("agora") : null;
        JSONObject next = payload != null ? payload.optJSONObject("aSeguir") : null;
        if (now == null && next == null) {
            box.setVisibility(View.GONE);
            return;
        }
        box.setVisibility(View.VISIBLE);
        TextView when = findViewById(R.id.live_epg_time);
        TextView title = findViewById(R.id.live_epg_title);
        TextView desc = findViewById(R.id.live_epg_desc);
        ProgressBar progress = findViewById(R.id.live_epg_progress);
        TextView nextText = findViewById(R.id.live_epg_next);
        if (now != null) {
            long start = parseIsoMillis(JsonFields.readString("inicio", now));
            long end = parseIsoMillis(JsonFields.readString("fim", now));
            when.setText("AGORA \u00b7 " + formatTime(start) + " \u2013 " + formatTime(end));
            title.setText(now.optString("titulo"));
            String description = JsonFields.readString("descricao", now);
            desc.setVisibility(description != null && !description.isEmpty() ? View.VISIBLE : View.GONE);
            desc.setText(description);
            // A programme with no valid times gives start and end of 0, so total is 0 and the
            // progress bar is hidden rather than dividing by zero.
            long total = end - start;
            progress.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
            if (total > 0) {
                // Progress is in thousandths, clamped to 0–1000. For example, start 10:00, end
                // 11:00 and now 10:15 gives 900000 × 1000 / 3600000 = 250.
                long permille = Math.max(0, Math.min(1000, (System.currentTimeMillis() - start) * 1000 / total));
                progress.setProgress((int) permille);
            }
        } else {
            when.setText("A SEGUIR");
            title.setText(next.optString("titulo"));
            desc.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
        }
        if (now != null && next != null) {
            nextText.setVisibility(View.VISIBLE);
            nextText.setText("A seguir \u00b7 " + formatTime(parseIsoMillis(JsonFields.readString("inicio", next))) + "  " + next.optString("titulo"));
        } else {
            nextText.setVisibility(View.GONE);
        }
    }

    public final void changeChannel(int delta) {
        // With one channel there is nothing to switch to, so no reload happens.
        if (channelIds.size() < 2) return;
        // Adding the size before the modulo keeps the index non-negative for delta -1. For
        // example, with 3 channels at index 0, (0 − 1 + 3) % 3 = 2 wraps to the last channel.
        channelIndex = ((channelIndex + delta) + channelIds.size()) % channelIds.size();
        showCurrentChannel();
        loadCurrentChannel();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_player);

        channelIds = getIntent().getStringArrayListExtra("ids");
        channelNames = getIntent().getStringArrayListExtra("nomes");
        channelLogos = getIntent().getStringArrayListExtra("logos");
        // All three lists are required and the ids list must be non-empty. Otherwise, or if
        // playback is not allowed, the activity closes before any view or player is set up.
        if (channelIds == null || channelIds.isEmpty() || channelNames == null || channelLogos == null || !PlaybackGate.isAllowed(this)) {
            finish();
            return;
        }
        // An index past the end is clamped. For example, an "indice" of 7 with 3 channels gives 2.
        channelIndex = Math.min(getIntent().getIntExtra("indice", 0), channelIds.size() - 1);
        tvMode = AccessCheck.isTelevision(this);

        // Tela cheia: conteúdo sob as barras do sistema, que ficam ocultas
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        WindowInsetsControllerCompat windowController = WindowCompat.getInsetsController(window, window.getDecorView());
        windowController.hide(WindowInsetsCompat.Type.systemBars());
        windowController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent("Mozilla/5.0 (Linux; Android) Braravio")
                .setAllowCrossProtocolRedirects(true)
                // The connection must open within 15 s and each read within 20 s. Cross-protocol
                // redirects such as http to https are followed.
                .setConnectTimeoutMs(15_000)
                .setReadTimeoutMs(20_000);

        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(httpDataSourceFactory)).build();
        ((PlayerView) findViewById(R.id.live_video)).setPlayer(player);
        // Player events go to LivePlayerEvents, which is added directly to the player's listener
        // list.
        player.addListener(new LivePlayerEvents(this));

        findViewById(R.id.live_back).setOnClickListener(new LivePlayerClickListener(this, 0));
        findViewById(R.id.live_prev).setOnClickListener(new LivePlayerClickListener(this, 1));
        findViewById(R.id.live_next).setOnClickListener(new LivePlayerClickListener(this, 2));
        findViewById(R.id.live_retry).setOnClickListener(new LivePlayerClickListener(this, 3));

        // On TV, a click anywhere on the root view is handled. On touch devices, a gesture
        // detector on the root view gets the audio service, its maximum music volume, two
        // dp-scaled sizes and the indicator text view.
        if (tvMode) {
            findViewById(R.id.live_root).setOnClickListener(new LivePlayerClickListener(this, 4));
        } else {
            final AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            final int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            final View root = findViewById(R.id.live_root);
            TextView indicator = findViewById(R.id.live_indicator);
            int topBand = AccessCheck.dpToPx(this, 64);
            int bottomBand = AccessCheck.dpToPx(this, 80);
            GestureDetector detector = new GestureDetector(this, new LivePlayerGestures(this, root, audio, topBand, bottomBand, indicator, maxVolume));
            root.setOnTouchListener(new LivePlayerTouchListener(this, detector));
        }

        // Previous and next buttons appear only on touch devices with more than one channel. On TV
        // the arrow keys do this, and the hint text is shown only in that case.
        boolean multi = channelIds.size() > 1;
        findViewById(R.id.live_prev).setVisibility(multi && !tvMode ? View.VISIBLE : View.GONE);
        findViewById(R.id.live_next).setVisibility(multi && !tvMode ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.live_hint)).setText(tvMode && multi ? "\u2191 \u2193 trocam de canal" : "");

        showCurrentChannel();

        // TV starts the stream at once. On other devices nothing is loaded here, and an
        // interstitial is requested with a LivePlayerRunnable as its follow-up.
        if (tvMode) {
            loadCurrentChannel();
        } else {
            AdManager.showInterstitial(this, new LivePlayerRunnable(this, 0));
        }
    }

    @Override
    public final void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        // The player is null when onCreate finished early, so release only runs if it was created.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Up moves to the previous channel and down to the next, each returning true to consume
        // the key. While the error panel is visible these keys fall through to the default
        // handling, so focus can move around the retry button.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
            if (findViewById(R.id.live_error).getVisibility() != View.VISIBLE) {
                changeChannel(-1);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
            if (findViewById(R.id.live_error).getVisibility() != View.VISIBLE) {
                changeChannel(1);
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            if (findViewById(R.id.live_error).getVisibility() != View.VISIBLE) {
                setOverlayVisible(true);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!PlaybackGate.isAllowed(this)) {
            finish();
            return;
        }
        // On return to the foreground the player re-seeks the current window to its default
        // position (the live edge of a live stream), then resumes, but only when a timeline is
        // loaded. Before the first load it does nothing.
        if (player != null && player.getCurrentTimeline().getWindowCount() > 0) {
            player.seekToDefaultPosition();
            player.play();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pauses rather than releases, so onStart can resume the same player.
        if (player != null) {
            player.pause();
        }
    }
}
