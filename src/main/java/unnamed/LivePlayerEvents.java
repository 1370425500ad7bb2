/*
 * Player events of the live player: ready hides the spinner and the error, buffering shows the
 * spinner, an error shows the error panel.
 */
package unnamed;

import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.animora.anm.R;
import com.braravio.app.ui.LivePlayerActivity;

public final class LivePlayerEvents implements Player.Listener {
    public final LivePlayerActivity activity;

    public LivePlayerEvents(LivePlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Only READY and BUFFERING act here; IDLE and ENDED leave the views as they are.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY) {
            activity.findViewById(R.id.live_loading).setVisibility(View.GONE);
            activity.findViewById(R.id.live_error).setVisibility(View.GONE);
            // Removing timeoutRunnable stops it from running once the stream is ready.
            activity.handler.removeCallbacks(activity.timeoutRunnable);
        } else if (state == Player.STATE_BUFFERING) {
            // Buffering shows the spinner but leaves an error panel visible if one is already
            // shown.
            activity.findViewById(R.id.live_loading).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Cancels timeoutRunnable first, so it cannot run after the error is shown, then shows a
        // fixed message through the activity's static showError.
        activity.handler.removeCallbacks(activity.timeoutRunnable);
        LivePlayerActivity.showError(activity, "Não foi possível abrir este canal agora.");
    }
}
