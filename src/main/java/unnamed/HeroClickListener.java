/*
 * Click listener that starts DetailsActivity for the bound item and hands over the stored image
 * view rather than the clicked view; kind does not change the behavior.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.braravio.app.ui.CatalogActivity;
import com.braravio.app.ui.DetailsActivity;

/** Catalog hero tap: opens the title's details with the hero image as shared element. */
public final class HeroClickListener implements View.OnClickListener {
    public final CatalogActivity activity;
    public final MediaTitle item;
    public final ImageView image;
    public final int kind;

    public HeroClickListener(CatalogActivity activity, MediaTitle item, ImageView image, int kind) {
        this.activity = activity;
        this.item = item;
        this.image = image;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DetailsActivity.start(activity, item, image);
    }
}
