/*
 * Player events of the video player: ready hides the loading box, the end of an episode with a
 * next one opens the countdown, playing/paused updates the play button, and an error moves on to
 * the next source.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.braravio.app.ui.PlayerActivity;

public final class PlayerStateListener implements Player.Listener {
    public final PlayerActivity activity;

    public PlayerStateListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        PlayerActivity a = activity;
        if (state == Player.STATE_READY && a.topBarHidden) {
            a.hideStatusView();
        } else if (state == Player.STATE_ENDED && a.nextEpisode != null && !a.countdownShown) {
            a.countdownShown = true;
            a.showCountdown();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        activity.updatePlayPauseButton(activity.player != null && activity.player.getPlayWhenReady());
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        activity.playbackError = error;
        PlayerActivity.onSourceFailed(activity);
    }
}
