/*
 * An episode picked in the player's episodes panel: closes the panel and loads it.
 */
package unnamed;

import com.braravio.app.ui.PlayerActivity;

public final class EpisodeSelectListener {
    public final PlayerActivity activity;

    public EpisodeSelectListener(PlayerActivity activity) {
        this.activity = activity;
    }

    public void onSelected(Episode episode) {
        activity.hideEpisodesPanel();
        activity.loadEpisode(episode.id);
    }
}
