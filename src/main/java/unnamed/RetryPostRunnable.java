/*
 * Runnables meant to be posted, chosen by kind, each reading its three untyped arguments
 * differently. Kind 0 loads a banner into a container, kind 1 refits a poster grid's columns to
 * its measured width, and kind 7 redraws a profile avatar preview. Any other kind does nothing.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted runnables. Kind 1 (grid, activity, poster adapter): once the grid is laid out, fits the
 * columns to its real width and resizes the cards.
 */
public final class RetryPostRunnable implements Runnable {
    public final int kind;
    public final Object first, second, third;

    public RetryPostRunnable(Object first, Object second, Object third) {
        // The three-argument form defaults to kind 1.
        this(first, second, third, 1);
    }

    public RetryPostRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // For kind 0, first is the activity and third the banner container.
                AdManager.loadBanner((Activity) first, (ViewGroup) third);
                return;
            case 1: {
                RecyclerView grid = (RecyclerView) first;
                int width = grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
                // Before layout the width is 0, and padding can push it negative, so the run
                // returns rather than computing columns from it.
                if (width <= 0) return;
                PosterGridAdapter adapter = (PosterGridAdapter) third;
                // setupColumns gets the inner width and returns the card width the adapter uses;
                // notifyDataSetChanged then rebinds every card at that size.
                adapter.itemWidth = PosterGrid.setupColumns((Activity) second, grid, width);
                adapter.notifyDataSetChanged();
                return;
            }
            case 7: {
                String name = ((android.widget.EditText) third).getText().toString().trim();
                android.widget.TextView preview = (android.widget.TextView) second;
                // Shows the upper-cased first character of the trimmed name, so " ana " gives "A".
                // An empty name shows "?".
                preview.setText(name.isEmpty() ? "?" : name.substring(0, 1).toUpperCase());
                android.graphics.drawable.GradientDrawable oval = new android.graphics.drawable.GradientDrawable();
                oval.setShape(android.graphics.drawable.GradientDrawable.OVAL);
                // first is an int array whose element 0 indexes PROFILE_COLORS; an index outside
                // the array throws.
                oval.setColor(com.braravio.app.ui.ProfilesActivity.PROFILE_COLORS[((int[]) first)[0]]);
                preview.setBackground(oval);
                return;
            }
            default:
                return;
        }
    }
}
