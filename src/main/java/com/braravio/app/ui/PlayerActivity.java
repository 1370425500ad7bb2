/*
 * Runs the full-screen video player: it takes a list of media sources grouped by audio track,
 * plays them through an ExoPlayerImpl, and falls back to other sources when playback fails.
 * Loading an episode and resolving a source run on BackgroundExecutor. Each request is stamped
 * with the current requestCounter value, which is handed to its callback. Overlays such as the
 * controls, top bar, countdown, unlock button and episodes panel are shown and hidden by tasks
 * posted to one main-looper handler. Watch segments gather in pendingReports until reportProgress
 * flushes them with the position on pause, stop and episode change. start() applies the access
 * gates before it launches the activity.
 */
package com.braravio.app.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Rational;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.braravio.app.MovixApp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WatchNextTask;
import unnamed.ActionDispatcher;
import unnamed.ClickListener;
import unnamed.ReportInfo;
import unnamed.PlayerTask;
import unnamed.EpisodeAction;
import unnamed.SeasonPostTask;
import unnamed.ProgressReport;
import unnamed.EpisodeSelectListener;
import unnamed.TouchListener;
import unnamed.PlaybackTicker;
import unnamed.PlaybackCallback;
import unnamed.PlayerStateListener;
import unnamed.SourceResolver;
import unnamed.TimeBarListener;
import unnamed.PlayerGestureListener;
import unnamed.EpisodeAdapter;
import unnamed.AppShellActivity;
import unnamed.MediaSource;
import unnamed.EmptyNotifier;
import unnamed.FeatureGate;
import unnamed.AlertBuilder;
import unnamed.PromptListener;
import unnamed.AccessPolicy;
import unnamed.PromptNegative;
import unnamed.DismissListener;
import unnamed.MultiTypeHandler;
import unnamed.StreamReplyCallback;
import unnamed.AdManager;
import unnamed.BackgroundExecutor;
import unnamed.AccessCheck;
import unnamed.Episode;
import unnamed.AlertParams;
import unnamed.BackCallback;

public class PlayerActivity extends AppShellActivity {
    /**
     * Both arrays hold three entries, and resizeModes lines up with resizeLabels by position.
     */
    public static final int[] resizeModes = {0, 4, 3};
    public static final String[] resizeLabels =
            {"Ajustar à tela", "Preencher (zoom)", "Esticar"};
    /**
     * Multipliers run from half speed to double in ascending order, with 1f at index 2.
     */
    public static final float[] speedSteps = {0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};

    public long openingEndMs;
    public boolean countdownShown;
    public boolean countdownActive;
    public ObjectAnimator countdownAnimator;
    public String contentId;
    public ExoPlayer player;
    public PlayerView playerView;
    public boolean isTv;
    /**
     * loadEpisode and playCurrentSource both increment this counter, and the value at launch
     * travels with the asynchronous work to its callback.
     */
    public int requestCounter;
    public boolean inBackground;
    public String mediaId;
    public String episodeId;
    public Episode nextEpisode;
    public String selectedAudio;
    /**
     * Index into getSourcesFor(selectedAudio), not into sources; onSourceFailed advances it after
     * each failure.
     */
    public int sourceIndex;
    /**
     * Once true, onSourceFailed no longer switches to another audio group, so that switch happens
     * at most once while it stays set.
     */
    public boolean audioFallbackTried;
    /**
     * Set only from a positive player position when a source fails, so a failure before any
     * playback keeps the earlier value.
     */
    public long lastPosition;
    public int countdownSeconds;
    public boolean topBarHidden;
    public int skipCounter;
    public boolean screenLocked;
    /**
     * Holds Episode objects, as the casts in showEpisodesList show.
     */
    public ArrayList episodes;
    public boolean controlsVisible;
    public View controlsView;
    public DefaultTimeBar timeBar;
    public boolean scrubbing;
    public String title;
    public Episode selectedEpisode;
    public String fallbackImage;
    public PlaybackException playbackError;
    public boolean resumeOnForeground;
    /**
     * An elapsedRealtime deadline that skipIntro sets 2s ahead.
     */
    public long skipIntroSuppressUntil;
    /**
     * Every delayed task is posted here, so removeCallbacksAndMessages(null) in loadEpisode and
     * onDestroy cancels all of them at once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<MediaSource> sources = new ArrayList<>();
    public float savedBrightness = -1;
    public final PlayerTask hideControlsTask = new PlayerTask(this, 4);
    public final PlaybackTicker updateProgressTask = new PlaybackTicker(this, 2);
    public final PlayerTask hideUnlockTask = new PlayerTask(this, 5);
    /**
     * JSON segments added by recordWatchSegment; reportProgress copies and clears them on each
     * flush.
     */
    public final ArrayList pendingReports = new ArrayList();
    public long recapEndMs = -1;
    public final PlayerTask recordSkipTask = new PlayerTask(this, 6);
    public long openingStartMs = -1;
    public long recapStartMs = -1;
    /**
     * Fallback end window used by isNearEnd when no valid creditsThresholdMs is known.
     */
    public long nextEpisodeWindowMs = 15000;
    public long pendingSkipFrom = -1;
    public long pendingSkipTo = -1;
    /**
     * -1 means unset; isNearEnd ignores any value that is not positive or not below the duration.
     */
    public long creditsThresholdMs = -1;
    /**
     * -1 means unset; skipIntro does nothing while this is 0 or less.
     */
    public long introSkipMs = -1;
    public final PlaybackTicker progressRunnable = new PlaybackTicker(this, 1);
    public final PlayerTask countdownTask = new PlayerTask(this, 7);

    // True while the position lies in [start, end - 1s) and the activity is not in picture-in-picture.
    public static boolean isWithinPlaybackWindow(PlayerActivity activity, long position,
                                                 long start, long end) {
        // The start >= 0 and end > start checks make unset -1 bounds always false. For start 10000
        // and end 40000, positions 10000 through 38999 return true.
        return start >= 0 && end > start && position >= start
                && position < end - 1000 && !activity.isInPictureInPictureMode();
    }

    /**
     * Tries the next source in the same audio group first, then the first source of any other
     * group (only once), and otherwise reports the failure and shows an error. With DUBBED [a, b]
     * and SUBTITLED [c], a failure of b on DUBBED raises the index to 2, which is out of range, so
     * playback switches to SUBTITLED index 0 and plays c.
     */
    public static void onSourceFailed(PlayerActivity activity) {
        long position = activity.player.getCurrentPosition();
        if (position > 0) {
            activity.lastPosition = position;
        }
        // The filtered list is rebuilt on each call, so sourceIndex is compared against the
        // current sources.
        ArrayList list = activity.getSourcesFor(activity.selectedAudio);
        activity.sourceIndex++;
        if (activity.sourceIndex < list.size()) {
            activity.playCurrentSource();
            return;
        }
        if (!activity.audioFallbackTried) {
            for (MediaSource source : activity.sources) {
                // Takes the first source whose group differs, so when there are three or more
                // groups only one other group is ever tried.
                if (!source.group.equals(activity.selectedAudio)) {
                    activity.audioFallbackTried = true;
                    activity.selectedAudio = source.group;
                    activity.sourceIndex = 0;
                    activity.updateAudioLabel();
                    activity.playCurrentSource();
                    return;
                }
            }
        }
        // Any failing put is ignored, so a partial diagnostic report is still sent.
        JSONObject report = new JSONObject();
        try {
            report.put("titulo", String.valueOf(((TextView) activity.findViewById(R.id.player_title)).getText()));
            report.put("episodio", String.valueOf(((TextView) activity.findViewById(R.id.player_subtitle)).getText()));
            report.put("fontes", activity.sources.size());
            report.put("tv", activity.isTv);
            report.put("android", android.os.Build.VERSION.SDK_INT);
            report.put("aparelho", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL);
            if (activity.playbackError != null) {
                report.put("codigo", activity.playbackError.errorCode);
            }
        } catch (JSONException ignored) {
        }
        // Prefers the underlying cause of playbackError, falls back to the error itself, and uses
        // "sem detalhes" when there is no error.
        Throwable cause = activity.playbackError != null && activity.playbackError.getCause() != null
                ? activity.playbackError.getCause() : activity.playbackError;
        String erro = cause != null ? cause.getClass().getSimpleName() + ": " + cause.getMessage()
                : "sem detalhes";
        // The report is sent in the background, and the message gets its own retry task.
        BackgroundExecutor.execute(new ActionDispatcher(erro, report), new EmptyNotifier(18));
        activity.showMessage(
                "Não foi possível reproduzir este vídeo. Tente de novo em alguns minutos.",
                new PlayerTask(activity, 3));
    }

    /**
     * The gates run in order: feature flag, then guest sign-up, then access policy, then launch. A
     * guest whose context is not an AppShellActivity skips the prompt and still reaches the later
     * checks. The "episodio" extra is added only when episode is non-null.
     */
    public static void start(Context context, String id, String episode) {
        if (!FeatureGate.isEnabled(context)) {
            return;
        }
        if (MovixApp.instance.appState.isGuest() && context instanceof AppShellActivity) {
            ((AppShellActivity) context).showSignUpPrompt(null, null);
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if ("exigir".equals(AccessPolicy.getMode(activity)) && AccessPolicy.current != null) {
                AccessPolicy.showPrompt(activity, true);
                return;
            }
        }
        Intent intent = new Intent(context, PlayerActivity.class).putExtra("id", id);
        if (episode != null) {
            intent.putExtra("episodio", episode);
        }
        context.startActivity(intent);
    }

    public final void hideEpisodesPanel() {
        findViewById(R.id.player_episodes_panel).setVisibility(View.GONE);
    }

    public final boolean isControlsShowing() {
        // Returns false before onCreate assigns controlsView.
        return controlsView != null && controlsView.getVisibility() == View.VISIBLE;
    }

    /**
     * Records a "creditos" segment with no end when playback sits late in the video. For a
     * 2,400,000 ms duration, position must be at least 1,440,000 (60%) with 5 s to 10 min left, so
     * positions 1,800,000 through 2,395,000 qualify.
     */
    public final void checkCreditsReached() {
        if (player == null || episodeId == null) return;
        long duration = player.getDuration();
        long position = player.getCurrentPosition();
        long remaining = duration - position;
        if (duration > 0 && remaining >= 5000 && remaining <= 600000
                && position >= duration * 6 / 10) {
            recordWatchSegment(position, -1, "creditos");
        }
    }

    public final void enterPictureInPicture() {
        // Picture-in-picture is skipped on TV, below Android O, or when no player exists.
        if (isTv || Build.VERSION.SDK_INT < Build.VERSION_CODES.O || player == null) {
            return;
        }
        try {
            enterPictureInPictureMode(buildPipParams());
        } catch (IllegalStateException e) {
            AccessCheck.showToast(this, "Este aparelho não permite assistir em janela.");
        }
    }

    public final boolean hasAudioTrack(String group) {
        for (MediaSource source : sources) {
            if (source.group.equals(group)) {
                return true;
            }
        }
        return false;
    }

    public final void hideControls() {
        // The pending hide task is removed first so it cannot fire again after a manual hide.
        handler.removeCallbacks(hideControlsTask);
        if (controlsView != null) {
            controlsView.setVisibility(View.GONE);
        }
        // While topBarHidden is true (loading or message state) the top bar is left as is, so it
        // stays on screen.
        if (!topBarHidden) {
            findViewById(R.id.player_top).setVisibility(View.GONE);
        }
        playerView.requestFocus();
    }

    public final boolean isNearEnd(long position, long duration) {
        // A known credits threshold inside the video decides first; otherwise the last
        // nextEpisodeWindowMs counts. With no threshold, a 1,500,000 ms duration and position
        // 1,486,000, 14,000 ms remain, which is within 15,000, so the result is true.
        return creditsThresholdMs > 0 && creditsThresholdMs < duration
                ? position >= creditsThresholdMs
                : duration > 0 && duration - position <= nextEpisodeWindowMs;
    }

    public final void loadEpisode(String id) {
        // The incremented value is captured before the asynchronous fetch and passed to
        // StreamReplyCallback with the id.
        int request = ++requestCounter;
        // Clears every pending handler task, including the hide timers and ticker posts, before
        // the new episode loads.
        handler.removeCallbacksAndMessages(null);
        handler.removeCallbacks(countdownTask);
        if (countdownAnimator != null) countdownAnimator.cancel();
        countdownAnimator = null;
        // Marks the countdown state and hides its panel, so a countdown from the previous episode
        // does not carry over.
        countdownActive = true;
        findViewById(R.id.player_countdown).setVisibility(View.GONE);
        // Stops the player before showing loading so the old media does not keep playing while the
        // new one is fetched.
        player.stop();
        showLoading();
        BackgroundExecutor.execute(new ActionDispatcher(this, 11, id),
                new StreamReplyCallback(this, request, id, 9));
    }

    public final PictureInPictureParams buildPipParams() {
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder();
        ExoPlayer current = player;
        VideoSize size;
        if (current != null) {
            size = current.getVideoSize();
        } else {
            size = VideoSize.UNKNOWN;
        }
        if (size.width > 0 && size.height > 0) {
            // The ratio is clamped to [0.42, 2.39], the range Android accepts for
            // picture-in-picture. A 1920x1080 video gives 1.7778, which becomes Rational(1778,
            // 1000); an unknown size leaves the aspect ratio unset.
            float ratio = Math.max(0.42f, Math.min(2.39f, (float) size.width / size.height));
            builder.setAspectRatio(new Rational(Math.round(ratio * 1000), 1000));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // On Android S and above, auto-enter is on only while the player is actually playing,
            // which onUserLeaveHint relies on.
            builder.setAutoEnterEnabled(player != null && player.isPlaying());
        }
        return builder.build();
    }

    public final void playCurrentSource() {
        // Each attempt increments the counter, even a synchronous one, so any earlier pending
        // resolution carries an older stamp.
        requestCounter++;
        ArrayList<MediaSource> list = getSourcesFor(selectedAudio);
        // Running out of sources in the current group ends in the error message rather than an
        // exception from list.get.
        if (sourceIndex >= list.size()) {
            showMessage("Não foi possível reproduzir este vídeo. Tente de novo em alguns minutos.",
                    new PlayerTask(this, 1));
            return;
        }
        MediaSource source = list.get(sourceIndex);
        // Non-direct sources are set as a plain URI item and prepared at once; direct ones are
        // resolved on a background thread first.
        if (!source.direct) {
            // Media item for the plain URI with default settings.
            player.setMediaItem(MediaItem.fromUri(source.url), Math.max(0, lastPosition));
            player.prepare();
            // While the activity is stopped the source is prepared without starting playback.
            player.setPlayWhenReady(!inBackground);
            playerView.requestFocus();
            return;
        }
        int request = requestCounter;
        // PlaybackCallback gets the request stamp taken after this call's increment.
        BackgroundExecutor.execute(new SourceResolver(source, 23), new PlaybackCallback(this, request));
    }

    /**
     * Closes the countdown, reports progress, and then loads the episode held in nextEpisode.
     * TV loads directly; other devices may first show an ad offer.
     */
    public final void playNextEpisode() {
        if (nextEpisode == null) return;
        // The credits check runs only when the countdown panel is hidden, as on a manual skip.
        if (findViewById(R.id.player_countdown).getVisibility() != View.VISIBLE) checkCreditsReached();
        handler.removeCallbacks(countdownTask);
        if (countdownAnimator != null) countdownAnimator.cancel();
        countdownAnimator = null;
        findViewById(R.id.player_countdown).setVisibility(View.GONE);
        // Checks 2 s ahead of the real position. With no threshold, a 1,500,000 ms duration and
        // position 1,484,000, the check uses 1,486,000, leaves 14,000 remaining, and reports
        // finished.
        reportProgress(player != null && player.getDuration() > 0
                && isNearEnd(player.getCurrentPosition() + 2000, player.getDuration()));
        // The id is captured before any loading so later changes to nextEpisode do not affect
        // which episode is requested.
        String id = nextEpisode.id;
        if (player != null) player.pause();
        if (isTv) {
            loadEpisode(id);
            return;
        }
        EpisodeAction action = new EpisodeAction(this, id, 1);
        JSONObject adsConfig = AdManager.getAdsConfig(this);
        MultiTypeHandler appState = MovixApp.instance.appState;
        // Without an ads config the interval is 0 minutes, so intervalElapsed is always true. With
        // intersticialMinutos 30, at least 1,800,000 ms must have passed since
        // last_interstitial_at.
        long intervalMinutes = adsConfig != null
                ? adsConfig.optLong("intersticialMinutos", 30) : 0;
        boolean intervalElapsed = System.currentTimeMillis()
                - ((SharedPreferences) appState.target).getLong("last_interstitial_at", 0L)
                >= intervalMinutes * 60000;
        boolean showInterstitial = AdManager.shouldShowBanner(this)
                && AdManager.rewardedInterstitialAd != null;
        // When banners are allowed but no rewarded ad is ready, ads are preloaded and the episode
        // starts without an offer.
        if (!showInterstitial && AdManager.shouldShowBanner(this)) {
            AdManager.preloadAds(this);
        }
        if (showInterstitial && intervalElapsed
                && AdManager.getMaxRewardMinutes(this) > 0) {
            long now = System.currentTimeMillis();
            ((SharedPreferences) appState.target).edit().putLong("last_interstitial_at", now).apply();
            String minutos = AdManager.formatRewardTime(this);
            AlertBuilder builder = new AlertBuilder(this).setTitle("Ganhe " + minutos + " sem anúncios");
            String message = "Assista a um anúncio curto antes do próximo episódio e fique "
                    + minutos + " sem anúncios.";
            AlertParams params = builder.params;
            params.message = message;
            // The positive, negative and cancel listeners all wrap the same EpisodeAction, so each
            // way out leads to the next episode.
            params.positiveText = "Assistir";
            params.positiveListener = new PromptListener(this, action);
            params.negativeText = "Pular";
            params.negativeListener = new PromptNegative(action);
            params.cancelListener = new DismissListener(action, 0);
            builder.create().show();
            return;
        }
        action.run();
    }

    /**
     * Times are stored in whole seconds through integer division, so from 1,805,400 ms becomes de
     * 1805. Nothing is recorded without a positive duration or an episodeId.
     */
    public final void recordWatchSegment(long from, long until, String tipo) {
        long duration = player != null ? player.getDuration() : 0;
        if (duration <= 0 || episodeId == null) return;
        try {
            JSONObject segment = new JSONObject().put("episodeId", episodeId)
                    .put("tipo", tipo)
                    .put("de", from / 1000)
                    .put("duracao", duration / 1000);
            // A negative until leaves out the "ate" key, giving an open-ended segment.
            if (until >= 0) segment.put("ate", until / 1000);
            pendingReports.add(segment);
        } catch (JSONException ignored) {
        }
    }

    public final void showEpisodesList() {
        RecyclerView list = findViewById(R.id.player_episodes_list);
        int selected = 0;
        // The last episode whose id matches wins, and the selection stays at 0 when nothing
        // matches.
        for (int i = 0; i < episodes.size(); i++) {
            if (((Episode) episodes.get(i)).id.equals(episodeId)) {
                selected = i;
            }
        }
        list.setAdapter(new EpisodeAdapter(episodes, episodeId, new EpisodeSelectListener(this)));
        list.scrollToPosition(selected);
        // The post runs after layout, with the selected index.
        list.post(new SeasonPostTask(selected, 3, list));
    }

    public final void reportProgress(boolean finished) {
        if (player == null || mediaId == null) return;
        long duration = player.getDuration();
        // A finished report uses the full duration as the position.
        long position = finished ? duration : player.getCurrentPosition();
        // Reports that are not final are skipped during the first 5 s or when the duration is
        // unknown.
        if (duration <= 0 || (!finished && position < 5000)) return;
        if (isTv && contentId != null && title != null) {
            boolean ended = finished || (duration > 0 && isNearEnd(position, duration));
            // Reaching the end with no further episode sends WatchNextTask mode 1 with only
            // contentId instead of a full ReportInfo.
            if (ended && nextEpisode == null) {
                // Watched to the end with nothing left to play.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AccessCheck.isTv(this) && contentId != null) {
                    BackgroundExecutor.executor.execute(new WatchNextTask(getApplicationContext(), 1, contentId));
                }
            } else {
                ReportInfo info = new ReportInfo();
                info.mediaId = contentId;
                info.title = title;
                // After the end, the report describes nextEpisode, the one playNextEpisode
                // would load; before it, selectedEpisode.
                Episode episode = ended ? nextEpisode : selectedEpisode;
                if (episode != null) {
                    info.episodeId = episode.id;
                    info.episodeTitle = episode.getTitle() + " · " + episode.getLabel();
                    info.season = episode.seasonNumber;
                    info.number = episode.number;
                }
                Episode next;
                String image;
                // The next episode's image is used only when the end is reached and that image
                // exists; otherwise fallbackImage.
                if (!ended || (next = nextEpisode) == null || (image = next.stillUrl) == null) {
                    image = fallbackImage;
                }
                info.image = image;
                info.position = position;
                info.duration = duration;
                info.finished = ended;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AccessCheck.isTv(this)
                        && info.mediaId != null) {
                    BackgroundExecutor.executor.execute(new WatchNextTask(getApplicationContext(), 0, info));
                }
            }
        }
        // Pending segments are copied and cleared before dispatch, so a second call before the
        // task runs does not send them twice.
        ArrayList pending = new ArrayList(pendingReports);
        pendingReports.clear();
        BackgroundExecutor.execute(new ProgressReport(mediaId, episodeId, position, duration, finished, pending),
                new EmptyNotifier(17));
    }

    public final void scheduleHideControls() {
        handler.removeCallbacks(hideControlsTask);
        // The auto-hide timer is armed only while playback is wanted and the user is not
        // scrubbing, so paused controls stay on screen.
        if (player != null && player.getPlayWhenReady() && !scrubbing) {
            handler.postDelayed(hideControlsTask, 3500);
        }
    }

    /**
     * Hiding also hides the views at once, while showing only sets controlsVisible;
     * showControlsIfAllowed does the actual display.
     */
    public final void setControlsShown(boolean shown) {
        if (playerView == null) {
            return;
        }
        if (!shown) {
            hideControls();
        }
        controlsVisible = shown;
    }

    public final void setScreenLockedState(boolean locked) {
        // Everything is hidden first, and the top bar is hidden regardless of topBarHidden, before
        // the new state is shown.
        screenLocked = locked;
        hideControls();
        setControlsShown(!topBarHidden);
        findViewById(R.id.player_top).setVisibility(View.GONE);
        if (locked) {
            hideEpisodesPanel();
            showUnlockButton();
            AccessCheck.showToast(this, "Tela travada. Toque no cadeado para destravar.");
        } else {
            // Unlocking cancels the unlock button's pending hide before hiding it directly.
            handler.removeCallbacks(hideUnlockTask);
            findViewById(R.id.player_unlock).setVisibility(View.GONE);
            showControlsIfAllowed();
        }
    }

    public final void showControlsIfAllowed() {
        // Controls appear only when allowed, the screen is unlocked, the activity is not in
        // picture-in-picture, and a player exists.
        if (!controlsVisible || screenLocked || isInPictureInPictureMode() || player == null) {
            return;
        }
        boolean wasHidden = !isControlsShowing();
        controlsView.setVisibility(View.VISIBLE);
        View top = findViewById(R.id.player_top);
        top.setVisibility(View.VISIBLE);
        top.bringToFront();
        // On TV, focus moves to play/pause only when the controls were hidden, so repeated calls
        // do not pull focus away.
        if (wasHidden && isTv) {
            findViewById(R.id.player_play_pause).requestFocus();
        }
        updatePlayPauseButton(player.getPlayWhenReady());
        // The task is removed before it is posted so it never runs twice.
        handler.removeCallbacks(updateProgressTask);
        handler.post(updateProgressTask);
        scheduleHideControls();
    }

    public final void showCountdown() {
        if (nextEpisode == null) return;
        MultiTypeHandler appState = MovixApp.instance.appState;
        // With autoplay on and the activity in picture-in-picture, the panel is skipped and the
        // next episode starts at once.
        if (((SharedPreferences) appState.target).getBoolean("autoplay_next", true)
                && isInPictureInPictureMode()) {
            playNextEpisode();
            return;
        }
        View countdown = findViewById(R.id.player_countdown);
        countdown.setClipToOutline(true);
        ((TextView) findViewById(R.id.player_countdown_cancel)).setText(
                player != null && player.isPlaying() ? "Ver créditos" : "Fechar");
        ((TextView) findViewById(R.id.player_countdown_text))
                .setText(nextEpisode.getTitle() + " · " + nextEpisode.getLabel());
        ImageView image = findViewById(R.id.player_countdown_image);
        if (nextEpisode.stillUrl != null && !nextEpisode.stillUrl.isEmpty()) {
            image.setVisibility(View.VISIBLE);
            AccessCheck.loadImage(image, nextEpisode.stillUrl);
        } else {
            image.setVisibility(View.GONE);
        }
        countdown.setAlpha(0f);
        countdown.setTranslationY(AccessCheck.dp(this, 16));
        countdown.setVisibility(View.VISIBLE);
        countdown.bringToFront();
        countdown.animate().alpha(1f).translationY(0)
                .setDuration(220).start();
        findViewById(R.id.player_countdown_play).requestFocus();
        ProgressBar progress = findViewById(R.id.player_countdown_progress);
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
        }
        // With autoplay on, a 10,000 ms linear bar runs alongside tickCountdown starting from 10;
        // with it off, the panel only offers a manual button.
        if (((SharedPreferences) appState.target).getBoolean("autoplay_next", true)) {
            progress.setVisibility(View.VISIBLE);
            progress.setProgress(0);
            countdownAnimator = ObjectAnimator.ofInt(progress, "progress", 0, progress.getMax());
            countdownAnimator.setDuration(10_000);
            countdownAnimator.setInterpolator(new LinearInterpolator());
            countdownAnimator.start();
            countdownSeconds = 10;
            tickCountdown();
        } else {
            progress.setVisibility(View.GONE);
            ((TextView) findViewById(R.id.player_countdown_play)).setText("Assistir agora");
        }
    }

    public final void showUnlockButton() {
        View button = findViewById(R.id.player_unlock);
        button.setVisibility(View.VISIBLE);
        button.bringToFront();
        // Each call restarts the 2.5 s hide timer, so repeated touches keep the button up.
        handler.removeCallbacks(hideUnlockTask);
        handler.postDelayed(hideUnlockTask, 2500);
    }

    public final void skipIntro() {
        if (player == null || introSkipMs <= 0) return;
        // The 2 s suppression deadline is set before seeking.
        skipIntroSuppressUntil = SystemClock.elapsedRealtime() + 2000;
        player.seekTo(introSkipMs);
        findViewById(R.id.player_skip_intro).setVisibility(View.GONE);
    }

    public final void setIdle(boolean idle) {
        if (playerView != null) playerView.setKeepScreenOn(!idle);
    }

    public final ArrayList<MediaSource> getSourcesFor(String group) {
        // Returns a new list in the original order of sources, empty when no source matches.
        ArrayList<MediaSource> filtered = new ArrayList<>();
        for (MediaSource source : sources) {
            if (source.group.equals(group)) {
                filtered.add(source);
            }
        }
        return filtered;
    }

    /**
     * Each call shows the current count, decrements it and reposts countdownTask one second later;
     * once the count is 0, the next call goes straight to playNextEpisode.
     */
    public final void tickCountdown() {
        if (countdownSeconds <= 0) {
            playNextEpisode();
            return;
        }
        ((TextView) findViewById(R.id.player_countdown_play))
                .setText("Assistir em " + countdownSeconds + "s");
        countdownSeconds--;
        handler.postDelayed(countdownTask, 1000);
    }

    public final void updateAudioLabel() {
        TextView label = findViewById(R.id.player_audio);
        // The audio option is visible only when both DUBBED and SUBTITLED sources exist.
        label.setVisibility(hasAudioTrack("DUBBED") && hasAudioTrack("SUBTITLED")
                ? View.VISIBLE : View.GONE);
        label.setText("Áudio: ".concat(Episode.audioLabel(selectedAudio)));
    }

    public final void updatePlayPauseButton(boolean playing) {
        ImageButton button = findViewById(R.id.player_play_pause);
        button.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
        button.setContentDescription(playing ? "Pausar" : "Continuar");
        // The hide timer is refreshed only while controls are visible, since pausing must keep
        // them up.
        if (isControlsShowing()) {
            scheduleHideControls();
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        boolean panelOpen = findViewById(R.id.player_episodes_panel).getVisibility() == View.VISIBLE;
        boolean countdown = findViewById(R.id.player_countdown).getVisibility() == View.VISIBLE;
        View skipIntro = findViewById(R.id.player_skip_intro);
        // While controls are hidden and the skip-intro button is visible, center or enter skips
        // the intro before any other handling.
        if (down && !panelOpen && !isControlsShowing()
                && skipIntro.getVisibility() == View.VISIBLE
                && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER
                || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            skipIntro();
            return true;
        }
        // Keys go to normal view handling when a panel, the countdown or the controls are open,
        // and on key-up, so focus navigation works there.
        if (player == null || countdown || panelOpen || !down || isControlsShowing()) {
            return super.dispatchKeyEvent(event);
        }
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                }
                showControlsIfAllowed();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Seeks step by the 10,000 ms increments set on the builder in onCreate.
                player.seekBack();
                showControlsIfAllowed();
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                player.seekForward();
                showControlsIfAllowed();
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        WindowInsetsControllerCompat styler = WindowCompat.getInsetsController(window, decorView);
        styler.hide(WindowInsetsCompat.Type.systemBars());
        styler.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        contentId = getIntent().getStringExtra("id");
        // isTv is set before the feature check and before any view or listener decision that reads
        // it.
        isTv = AccessCheck.isTv(this);
        // The back callback is registered before the possible early finish.
        getOnBackPressedDispatcher().addCallback(this, new BackCallback(this, 3));
        if (!FeatureGate.isEnabled(this)) {
            finish();
            return;
        }

        playerView = findViewById(R.id.player_view);
        player = new ExoPlayer.Builder(this).setSeekBackIncrementMs(10000)
                .setSeekForwardIncrementMs(10000).build();
        playerView.setPlayer(player);
        playerView.setKeepScreenOn(true);
        controlsView = findViewById(R.id.player_controls);
        timeBar = findViewById(R.id.player_timebar);
        timeBar.setKeyTimeIncrement(10000);
        findViewById(R.id.player_play_pause).setOnClickListener(new ClickListener(this, 13));
        findViewById(R.id.player_rew).setOnClickListener(new ClickListener(this, 14));
        findViewById(R.id.player_ffwd).setOnClickListener(new ClickListener(this, 15));
        findViewById(R.id.player_speed).setOnClickListener(new ClickListener(this, 16));
        timeBar.addListener(new TimeBarListener(this));
        player.addListener(new PlayerStateListener(this));
        findViewById(R.id.status_box).setBackgroundColor(0xE6000000);
        findViewById(R.id.player_back).setOnClickListener(new ClickListener(this, 0));
        findViewById(R.id.player_audio).setOnClickListener(new ClickListener(this, 4));
        findViewById(R.id.player_next).setOnClickListener(new ClickListener(this, 5));
        findViewById(R.id.player_countdown_play).setOnClickListener(new ClickListener(this, 6));
        findViewById(R.id.player_countdown_cancel).setOnClickListener(new ClickListener(this, 7));
        findViewById(R.id.player_skip_intro).setOnClickListener(new ClickListener(this, 8));
        findViewById(R.id.player_resize).setOnClickListener(new ClickListener(this, 9));
        findViewById(R.id.player_episodes).setOnClickListener(new ClickListener(this, 10));
        findViewById(R.id.player_episodes_close).setOnClickListener(new ClickListener(this, 11));
        findViewById(R.id.player_lock).setOnClickListener(new ClickListener(this, 12));
        findViewById(R.id.player_unlock).setOnClickListener(new ClickListener(this, 1));
        findViewById(R.id.player_pip).setOnClickListener(new ClickListener(this, 2));
        findViewById(R.id.player_cast).setOnClickListener(new ClickListener(this, 3));
        // The cast button appears only off TV and when the capture_allowed preference is not
        // false.
        findViewById(R.id.player_cast).setVisibility(
                !isTv && ((SharedPreferences) MovixApp.instance.appState.target).getBoolean("capture_allowed", true)
                        ? View.VISIBLE : View.GONE);
        findViewById(R.id.player_lock).setVisibility(isTv ? View.GONE : View.VISIBLE);
        findViewById(R.id.player_pip).setVisibility(
                !isTv && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? View.VISIBLE : View.GONE);

        ((RecyclerView) findViewById(R.id.player_episodes_list))
                .setLayoutManager(new LinearLayoutManager(this));
        if (!isTv) {
            setupPlayerGestures();
        }

        // A guest sees the sign-up prompt and no episode loads.
        if (MovixApp.instance.appState.isGuest()) {
            showSignUpPrompt(null, new PlayerTask(this, 0));
            return;
        }
        String id = getIntent().getStringExtra("episodio");
        // TV loads the episode directly; other devices initialise ads first and then run
        // EpisodeAction.
        if (isTv) {
            loadEpisode(id);
            return;
        }
        AdManager.initializeThen(this, new EpisodeAction(this, id, 0));
    }

    private void setupPlayerGestures() {
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        TextView indicator = findViewById(R.id.player_indicator);
        // The 48dp top and 72dp bottom margins are converted to pixels once and handed to the
        // gesture listener along with the maximum music volume.
        int topMargin = AccessCheck.dp(this, 48);
        int bottomMargin = AccessCheck.dp(this, 72);
        GestureDetector detector = new GestureDetector(this, new PlayerGestureListener(this, audio, topMargin,
                bottomMargin, indicator, maxVolume));
        playerView.setOnTouchListener(new TouchListener(this, detector, indicator));
    }

    @Override
    public final void onDestroy() {
        if (countdownAnimator != null) {
            countdownAnimator.cancel();
        }
        countdownAnimator = null;
        // Pending tasks are cleared before release so none run against a released player; player
        // is then null, which the other methods check.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // In picture-in-picture the video keeps playing, so pausing and reporting are skipped.
        if (isInPictureInPictureMode()) {
            return;
        }
        // When the activity is finishing, the credits check runs first so its segment goes out in
        // the report that follows.
        if (isFinishing()) {
            checkCreditsReached();
        }
        if (player != null) {
            player.pause();
        }
        reportProgress(false);
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean inPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(inPictureInPictureMode, newConfig);
        if (inPictureInPictureMode) {
            hideControls();
            findViewById(R.id.player_top).setVisibility(View.GONE);
            findViewById(R.id.player_unlock).setVisibility(View.GONE);
            hideEpisodesPanel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        inBackground = false;
        // resumeOnForeground is one-shot and is cleared whether or not playback resumed.
        if (resumeOnForeground && player != null) {
            player.play();
        }
        resumeOnForeground = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // inBackground makes playCurrentSource prepare without playing until onResume clears it.
        inBackground = true;
        if (player != null) {
            player.pause();
        }
        reportProgress(false);
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Below Android S picture-in-picture is entered manually; from S on, the auto-enter flag
        // in buildPipParams covers it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                && player != null && player.isPlaying()) {
            enterPictureInPicture();
        }
    }

    @Override
    public final void hideStatusView() {
        // topBarHidden is cleared before hideControls so the top bar gets hidden too.
        topBarHidden = false;
        super.hideStatusView();
        setControlsShown(true);
        hideControls();
    }

    @Override
    public final void showLoading() {
        // Controls are hidden while topBarHidden is still false, and the top bar is then forced
        // visible above the loading view.
        setControlsShown(false);
        super.showLoading();
        topBarHidden = true;
        View top = findViewById(R.id.player_top);
        top.setVisibility(View.VISIBLE);
        top.bringToFront();
    }

    @Override
    public final void showMessage(String text, Runnable retry) {
        // Works like showLoading: controls go away and the top bar stays on top of the message.
        setControlsShown(false);
        super.showMessage(text, retry);
        topBarHidden = true;
        View top = findViewById(R.id.player_top);
        top.setVisibility(View.VISIBLE);
        top.bringToFront();
    }
}
