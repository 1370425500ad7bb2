/*
 * Reacts to focus moving anywhere in the view tree by collapsing or expanding an AppBarLayout.
 * Focus landing in the content grid collapses the bar, focus landing in the bar expands it, and
 * any other target leaves the bar as it is. The mode given at construction picks the activity the
 * host is cast to for its grid: CatalogActivity for 0 and ChannelsActivity for any other value.
 * The host passed in must be of that type, or the cast throws on the first focus change. Both
 * setExpanded calls pass true as the animate flag.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.braravio.app.ui.CatalogActivity;
import com.braravio.app.ui.ChannelsActivity;

public final class FocusScrollListener implements ViewTreeObserver.OnGlobalFocusChangeListener {

    public final AppShellActivity host;

    public final AppBarLayout appBarLayout;


    public FocusScrollListener(AppShellActivity appShellActivity, AppBarLayout appBarLayout, int mode) {
        this.mode = mode;

        this.host = appShellActivity;

        this.appBarLayout = appBarLayout;
    }

    public final int mode;

    @Override /* android.view.ViewTreeObserver.OnGlobalFocusChangeListener */
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        switch (this.mode) {
            case 0:
                if (newFocus != null) {
                    RecyclerView grid = ((CatalogActivity) this.host).grid;

                    /* Walks up newFocus's parents; insideGrid becomes true when one of them
                     * is grid.
                     */
                    boolean insideGrid = false;
                    for (ViewParent parent = newFocus.getParent(); parent != null; parent = parent.getParent()) {
                        if (parent == grid) {
                            insideGrid = true;
                            break;
                        }
                    }
                    // The walk above starts at the parent, so this identity check is what catches
                    // focus landing on the grid view itself.
                    if (!insideGrid) {
                        if (newFocus != grid) {
                            insideGrid = false;
                        } else {
                            insideGrid = true;
                        }
                    }

                    /* Focus landed inside the RecyclerView */
                    if (insideGrid) {
                        /* Collapse */
                        appBarLayout.setExpanded(false, true);
                        return;
                    }

                    // The same walk as above, this time against the app bar. It is reached only
                    // when focus is outside the grid, so if a view were inside both, the grid test
                    // wins and the bar collapses.
                    ViewParent parent = newFocus.getParent();
                    boolean insideAppBar = false;
                    while (parent != null) {
                        if (parent == this.appBarLayout) {
                            insideAppBar = true;
                            break;
                        }
                        parent = parent.getParent();
                    }
                    if (!insideAppBar) {
                        if (newFocus != this.appBarLayout) {
                            return;
                        }
                    }

                    /* Expand */
                    appBarLayout.setExpanded(true, true);


                } else {
                    return;
                }
                break;
            default:
                // In this mode, ChannelsActivity.isDescendantOf decides descendancy instead of an
                // inline walk. The grid is again tested before the app bar, so it takes priority.
                ChannelsActivity channelsActivity = (ChannelsActivity) this.host;
                // A null newFocus changes nothing here, just as the else branch of mode 0 returns
                // without touching the bar.
                if (newFocus == null) {
                    channelsActivity.getClass();
                    return;
                } else if (ChannelsActivity.isDescendantOf(newFocus, channelsActivity.channelsGrid)) {
                    appBarLayout.setExpanded(false, true);
                    return;
                } else if (ChannelsActivity.isDescendantOf(newFocus, this.appBarLayout)) {
                    appBarLayout.setExpanded(true, true);
                    return;
                } else {
                    return;
                }
        }
    }
}
