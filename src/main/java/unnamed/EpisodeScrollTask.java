/*
 * Asks the details page to bring the episode row at index fully on screen, and does nothing when
 * the row is missing or the screen is finishing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.braravio.app.ui.DetailsActivity;

/** Kind 1: scrolls the details page so episode row index is on screen; may run several times. */
public final class EpisodeScrollTask implements Runnable {
    public final DetailsActivity activity;
    public final ViewGroup group;
    public final int index;
    public final int kind;

    public EpisodeScrollTask(DetailsActivity activity, ViewGroup group, int index, int kind) {
        this.activity = activity;
        this.group = group;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        View row = group.getChildAt(index);
        if (row != null && !activity.isFinishing()) {
            // The rectangle covers the whole row in its own coordinates, and false asks for an
            // animated rather than immediate scroll.
            row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), false);
        }
    }
}
