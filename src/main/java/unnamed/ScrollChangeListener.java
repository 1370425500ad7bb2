/*
 * Sets the backdrop's alpha from the vertical scroll offset. It starts fully opaque at the top and
 * falls linearly to transparent once the page has scrolled one backdrop height.
 */
package unnamed;

import android.view.View;

import com.braravio.app.ui.DetailsActivity;

/** TV details: the backdrop fades out as the page scrolls down. */
public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final DetailsActivity activity;
    public final View backdrop;

    public ScrollChangeListener(DetailsActivity activity, View backdrop) {
        this.activity = activity;
        this.backdrop = backdrop;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Flooring the height at 1 avoids dividing by zero before layout. With height 400, scrollY
        // 100 gives alpha 0.75, and scrollY 500 clamps to 0.
        int height = Math.max(1, backdrop.getHeight());
        backdrop.setAlpha(Math.max(0f, 1f - scrollY / (float) height));
    }
}
