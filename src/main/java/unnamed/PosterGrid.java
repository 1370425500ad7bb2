package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Poster grid columns for a width: sets the grid's span count and returns one card's width in px. */
public final class PosterGrid {
    private PosterGrid() {
    }

    public static int setupColumns(Context context, RecyclerView grid, int widthPx) {
        int cell = AccessCheck.dp(context, AccessCheck.isTv(context) ? 160 : 120);
        int columns = Math.max(2, widthPx / cell);
        RecyclerView.LayoutManager lm = grid.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            ((GridLayoutManager) lm).setSpanCount(columns);
        } else {
            grid.setLayoutManager(new GridLayoutManager(context, columns));
        }
        return widthPx / columns - AccessCheck.dp(context, 8);
    }
}
