/*
 * Coalesces scroll callbacks. The first change sets scrolling and posts one animation-frame task,
 * which clears the flag and runs the episode-list check; changes before that frame are dropped.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.braravio.app.ui.DetailsActivity;

/** Details page scrolls: one episode-list check per frame. */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final DetailsActivity activity;

    public ScrollListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        if (activity.scrolling) return;
        activity.scrolling = true;
        activity.getWindow().getDecorView().postOnAnimation(() -> {
            // The flag is cleared before the check, so a scroll triggered during it schedules
            // another frame.
            activity.scrolling = false;
            activity.onEpisodesScrolled();
        });
    }
}
