/*
 * Loads one episode in the player; kind 0 after the ads start-up, kind 1 for the next episode.
 */
package unnamed;

import com.braravio.app.ui.PlayerActivity;

public final class EpisodeAction implements Runnable {
    public final PlayerActivity activity;
    public final String episodeId;
    public final int kind;

    public EpisodeAction(PlayerActivity activity, String episodeId, int kind) {
        this.activity = activity;
        this.episodeId = episodeId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) return;
        activity.loadEpisode(episodeId);
    }
}
