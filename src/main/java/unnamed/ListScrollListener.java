/*
 * Drives paging from scroll events, where extra means something different for each kind: for kind
 * 0 it is the back-to-top view, for other kinds the list's LinearLayoutManager. Each scroll checks
 * whether the last visible row is near the end of the adapter and, if more pages remain, asks the
 * activity to load more.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravio.app.ui.CatalogActivity;
import com.braravio.app.ui.CommentsActivity;

/** Infinite scroll. Kind 0: catalog grid (next page, back-to-top button); kind 1: comments list. */
public final class ListScrollListener extends RecyclerView.OnScrollListener {
    public final Object activity;
    public final Object extra;
    public final int kind;

    public ListScrollListener(Object activity, Object extra, int kind) {
        this.activity = activity;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 0: {
                CatalogActivity act = (CatalogActivity) activity;
                GridLayoutManager lm = (GridLayoutManager) recyclerView.getLayoutManager();
                int last = lm.findLastVisibleItemPosition();
                ((View) extra).setVisibility(lm.findFirstVisibleItemPosition() >= lm.getSpanCount() * 2 ? View.VISIBLE : View.GONE);
                // Loads page+1 when within six items of the end; with 40 items, a last visible
                // position of 34 triggers it.
                if (act.page < act.lastPage && last >= act.gridAdapter.getItemCount() - 6) act.loadPage(act.page + 1);
                return;
            }
            default: {
                CommentsActivity act = (CommentsActivity) activity;
                LinearLayoutManager lm = (LinearLayoutManager) extra;
                // Unlike the grid, this checks the activity's loading flag, allows page equal to
                // totalPages and uses a margin of five items.
                if (!act.loading && act.page <= act.totalPages
                        && lm.findLastVisibleItemPosition() >= act.commentsAdapter.getItemCount() - 5) act.loadComments(false);
                return;
            }
        }
    }
}
