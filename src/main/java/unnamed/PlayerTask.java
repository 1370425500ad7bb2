/*
 * Runs one deferred action on a PlayerActivity, chosen by the action code given at construction,
 * so one class can be posted in several roles. The roles are closing, reloading the current
 * episode, showing or hiding controls, hiding the unlock button, recording a skipped opening
 * segment, and ticking a countdown.
 */
package unnamed;

import com.animora.anm.R;
import com.braravio.app.ui.PlayerActivity;

public final class PlayerTask implements Runnable {
    public final int action;
    public final PlayerActivity activity;

    public PlayerTask(PlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        PlayerActivity playerActivity = this.activity;
        // Codes 1 and 3 do the same thing. Any code outside 0 to 6 falls through to the countdown
        // tick.
        switch (this.action) {
            case 0:
                playerActivity.finish();
                break;
            case 1:
                playerActivity.loadEpisode(playerActivity.episodeId);
                break;
            case 2: {
                int[] modes = PlayerActivity.resizeModes;
                playerActivity.showControlsIfAllowed();
                break;
            }
            case 3:
                playerActivity.loadEpisode(playerActivity.episodeId);
                break;
            case 4: {
                int[] modes = PlayerActivity.resizeModes;
                playerActivity.hideControls();
                break;
            }
            case 5: {
                int[] modes = PlayerActivity.resizeModes;
                // Visibility 8 is View.GONE, so the unlock button is removed from the layout.
                playerActivity.findViewById(R.id.player_unlock).setVisibility(8);
                break;
            }
            case 6:
                // The saved position is read and reset to -1 whether or not a segment gets
                // recorded.
                long savedPosition = playerActivity.pendingSkipFrom;
                long skipAt = playerActivity.pendingSkipTo;
                playerActivity.pendingSkipFrom = -1L;
                // A segment from the saved position to the skip point is recorded only when a
                // player exists and the skip lies after that position.
                if (playerActivity.player != null && skipAt > savedPosition) {
                    playerActivity.recordWatchSegment(savedPosition, skipAt, "abertura");
                }
                break;
            default: {
                int[] modes = PlayerActivity.resizeModes;
                playerActivity.tickCountdown();
                break;
            }
        }
    }
}
