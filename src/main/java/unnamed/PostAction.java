package unnamed;

import com.braravio.app.ui.DetailsActivity;

/** Details episode list: 1 refreshes row visibility after a page; 0 checks again for the next page. */
public final class PostAction implements Runnable {
    public final DetailsActivity activity;
    public final int kind;

    public PostAction(DetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) activity.updateEpisodeVisibility();
        else activity.onEpisodesScrolled();
    }
}
