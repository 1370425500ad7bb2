/*
 * Moves focus to the episode row at index in the group, then always runs the scroll task.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.braravio.app.ui.DetailsActivity;

/** Focuses episode row index, then scrolls it into view. */
public final class EpisodeFocusTask implements Runnable {
    public final DetailsActivity activity;
    public final Runnable scrollTask;
    public final ViewGroup group;
    public final int index;

    public EpisodeFocusTask(DetailsActivity activity, Runnable scrollTask, ViewGroup group, int index) {
        this.activity = activity;
        this.scrollTask = scrollTask;
        this.group = group;
        this.index = index;
    }

    @Override
    public void run() {
        View row = group.getChildAt(index);
        // An index past the last child makes getChildAt return null, so focus is left unchanged
        // but the scroll still runs.
        if (row != null) {
            row.requestFocus();
        }
        scrollTask.run();
    }
}
