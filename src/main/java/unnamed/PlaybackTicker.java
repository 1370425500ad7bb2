/*
 * Runs one of three self-rescheduling jobs on the activity's handler, chosen by kind. Kind 0
 * reposts every 15 seconds and calls setIdle(false) when isPlaying() is true. Kind 1 polls every
 * 500 ms to show or hide the skip button, set introSkipMs and start the countdown near the end.
 * Any other kind refreshes the time bar and the position and duration texts, and reposts only
 * while the controls are showing. Each run reads the activity's fields afresh, so the tasks keep
 * no state of their own.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlayer;

import com.animora.anm.R;
import com.google.android.material.button.MaterialButton;
import com.braravio.app.ui.PlayerActivity;

import java.util.Formatter;

public final class PlaybackTicker implements Runnable {
    public final int kind;
    public final PlayerActivity activity;

    public PlaybackTicker(PlayerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ExoPlayer player = activity.player;
                if (player != null && player.isPlaying()) {
                    activity.setIdle(false);
                }
                activity.handler.postDelayed(this, 15_000);
                return;
            case 1:
                ExoPlayer player1 = activity.player;
                if (player1 != null) {
                    long position = player1.getCurrentPosition();
                    long duration = activity.player.getDuration();
                    // The first window takes priority: the second is tested only when the position
                    // is outside the first. introSkipMs becomes recapEndMs or openingEndMs for
                    // whichever window matched, or -1 when neither did.
                    boolean inRecapWindow = PlayerActivity.isWithinPlaybackWindow(activity, position, activity.recapStartMs, activity.recapEndMs);
                    boolean inOpeningWindow = !inRecapWindow && PlayerActivity.isWithinPlaybackWindow(activity, position, activity.openingStartMs, activity.openingEndMs);
                    activity.introSkipMs = inRecapWindow ? activity.recapEndMs : (inOpeningWindow ? activity.openingEndMs : -1L);
                    MaterialButton skipBtn = activity.findViewById(R.id.player_skip_intro);
                    if (inRecapWindow || inOpeningWindow) {
                        skipBtn.setText(inRecapWindow ? "Pular resumo" : "Pular abertura");
                    }
                    boolean showSkip = inRecapWindow || inOpeningWindow;
                    // Fades in over 200 ms only when the button goes from hidden to shown, and
                    // hiding is immediate. A button already in the right state is left alone, so
                    // the animation does not restart on each tick.
                    if (showSkip && skipBtn.getVisibility() != View.VISIBLE) {
                        skipBtn.setAlpha(0f);
                        skipBtn.setVisibility(View.VISIBLE);
                        skipBtn.animate().alpha(1f).setDuration(200).start();
                    } else if (!showSkip && skipBtn.getVisibility() == View.VISIBLE) {
                        skipBtn.setVisibility(View.GONE);
                    }
                    if (activity.nextEpisode != null && !activity.countdownShown && !activity.countdownActive
                            && activity.player.isPlaying() && duration > 180_000L && activity.isNearEnd(position, duration)) {
                        // countdownShown is set before showCountdown, so the 500 ms poll starts the
                        // countdown at most once. The check also needs an episode, no active
                        // countdown, isPlaying() true, a duration above 180000 ms and isNearEnd.
                        activity.countdownShown = true;
                        activity.showCountdown();
                    }
                }
                // Reposts even when player is null, so this polling never stops on its own.
                activity.handler.postDelayed(this, 500);
                return;
            default:
                ExoPlayer player2 = activity.player;
                if (player2 != null && !activity.scrubbing) {
                    // Clamping to 0 keeps a negative getDuration() result out of the time bar and
                    // the duration text.
                    long duration2 = Math.max(0L, player2.getDuration());
                    long position2 = activity.player.getCurrentPosition();
                    activity.timeBar.setDuration(duration2);
                    activity.timeBar.setPosition(position2);
                    activity.timeBar.setBufferedPosition(activity.player.getBufferedPosition());
                    StringBuilder builder = new StringBuilder();
                    Formatter formatter = new Formatter(builder);
                    ((TextView) activity.findViewById(R.id.player_position)).setText(Util.getStringForTime(builder, formatter, position2));
                    ((TextView) activity.findViewById(R.id.player_duration)).setText(Util.getStringForTime(builder, formatter, duration2));
                }
                // Rescheduling stops once the controls are hidden, so the task must be posted
                // again to resume updates.
                if (this.activity.isControlsShowing()) {
                    this.activity.handler.postDelayed(this, 500);
                    return;
                }
                return;
        }
    }
}
