/*
 * Runnable that focuses the strip item at the given adapter position, but only if that item
 * currently has a view holder.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.braravio.app.ui.DetailsActivity;

/** Focuses a season chip once the strip has laid it out. */
public final class ScrollToSeasonTask implements Runnable {
    public final DetailsActivity activity;
    public final RecyclerView strip;
    public final int position;
    public final int kind;

    public ScrollToSeasonTask(DetailsActivity activity, RecyclerView strip, int position, int kind) {
        this.activity = activity;
        this.strip = strip;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        // This returns null when the position isn't laid out. In that case nothing is focused, and
        // the strip isn't scrolled to reach it.
        RecyclerView.ViewHolder holder = strip.findViewHolderForAdapterPosition(position);
        if (holder != null) holder.itemView.requestFocus();
    }
}
