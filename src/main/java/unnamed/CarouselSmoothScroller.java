/*
 * Adapts RecyclerView's LinearSmoothScroller to two behaviours picked by an int variant, with a
 * target object whose type depends on that variant. Variant 0 treats the target as a
 * CarouselLayoutManager and reports zero offsets and no scroll vector. Variant 1 treats it as a
 * SnapHelper, makes scrolls short, and aligns the found view on the helper's snap distance. Any
 * other variant falls through to the stock LinearSmoothScroller behaviour in every override.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends LinearSmoothScroller {
    /**
     * Cast by variant: a CarouselLayoutManager for 0 and a SnapHelper for 1; other variants never
     * read it.
     */
    public final Object target;
    public final int variant;

    public CarouselSmoothScroller(int variant, Context context, Object target) {
        super(context);
        this.variant = variant;
        this.target = target;
    }

    @Override // LinearSmoothScroller
    public int calculateDxToMakeVisible(View view, int snapPreference) {
        switch (this.variant) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                return 0;
            default:
                return super.calculateDxToMakeVisible(view, snapPreference);
        }
    }

    @Override // LinearSmoothScroller
    public int calculateDyToMakeVisible(View view, int snapPreference) {
        switch (this.variant) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                return 0;
            default:
                return super.calculateDyToMakeVisible(view, snapPreference);
        }
    }

    @Override // LinearSmoothScroller
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.variant) {
            case 1:
                // Milliseconds per pixel shrink as density grows: at 480 dpi this gives about
                // 0.208 ms per pixel.
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }

    @Override // LinearSmoothScroller
    protected int calculateTimeForScrolling(int dx) {
        switch (this.variant) {
            case 1:
                // Caps the base time at 100 ms, so a 1000 px scroll at 480 dpi (209 ms uncapped)
                // still reports 100.
                return Math.min(100, super.calculateTimeForScrolling(dx));
            default:
                return super.calculateTimeForScrolling(dx);
        }
    }

    @Override // LinearSmoothScroller
    public PointF computeScrollVectorForPosition(int targetPosition) {
        switch (this.variant) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                return null;
            default:
                return super.computeScrollVectorForPosition(targetPosition);
        }
    }

    @Override // LinearSmoothScroller
    protected void onTargetFound(View view, RecyclerView.State state, Action action) {
        switch (this.variant) {
            case 1:
                SnapHelper helper = (SnapHelper) this.target;
                RecyclerView.LayoutManager layoutManager = getLayoutManager();
                // Asks the snap helper how far the found view sits from its snapped position, as x
                // and y pixel offsets.
                int[] distances = helper.calculateDistanceToFinalSnap(layoutManager, view);
                int distance = Math.max(Math.abs(distances[0]), Math.abs(distances[1]));
                // Takes the larger axis distance, caps its time through calculateTimeForScrolling,
                // then stretches it: a capped 100 ms becomes ceil(100 / 0.3356) = 298 ms.
                int duration = (int) Math.ceil(calculateTimeForScrolling(distance) / 0.3356d);
                // A view already snapped gives zero distance and zero time, so the action is left
                // unchanged.
                if (duration > 0) {
                    action.update(distances[0], distances[1], duration, this.mDecelerateInterpolator);
                    return;
                }
                return;
            default:
                super.onTargetFound(view, state, action);
                return;
        }
    }
}
