package unnamed;

import android.view.View;

import com.animora.anm.R;
import com.braravio.app.ui.CatalogActivity;
import com.google.android.material.appbar.AppBarLayout;

/** Catalog "back to top": scrolls the grid to the start and expands the app bar. */
public final class CatalogClickListener implements View.OnClickListener {
    public final CatalogActivity activity;
    public final int kind;

    public CatalogClickListener(CatalogActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.grid.smoothScrollToPosition(0);
        AppBarLayout appBar = activity.findViewById(R.id.catalog_appbar);
        if (appBar != null) appBar.setExpanded(true, true);
    }
}
