package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends SmoothScrollerBase {
    public final Object target;
    public final int variant;

    public CarouselSmoothScroller(int variant, Context context, Object target) {
        this.variant = variant;
        this.target = target;
        super(context);
    }

    @Override // SmoothScrollerBase
    public int dxToMakeVisible(View view, int i) {
        switch (this.variant) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                return 0;
            default:
                return super.dxToMakeVisible(view, i);
        }
    }

    @Override // SmoothScrollerBase
    public int dyToMakeVisible(View view, int i) {
        switch (this.variant) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                return 0;
            default:
                return super.dyToMakeVisible(view, i);
        }
    }

    @Override // SmoothScrollerBase
    public float speedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.variant) {
            case 1:
                return 100.0f / displayMetrics.densityDpi;
            default:
                return super.speedPerPixel(displayMetrics);
        }
    }

    @Override // SmoothScrollerBase
    public int timeForScrolling(int i) {
        switch (this.variant) {
            case 1:
                return Math.min(100, super.timeForScrolling(i));
            default:
                return super.timeForScrolling(i);
        }
    }

    @Override // SmoothScrollerBase
    public PointF scrollVectorForPosition(int i) {
        switch (this.variant) {
            case 0:
                ((CarouselLayoutManager) this.target).getClass();
                return null;
            default:
                return super.scrollVectorForPosition(i);
        }
    }

    @Override // SmoothScrollerBase
    public void onTargetFound(View view, ScrollAction action) {
        switch (this.variant) {
            case 1:
                SnapHelperBase helper = (SnapHelperBase) this.target;
                RecyclerView recyclerView = helper.recyclerView;
                int[] distances = helper.distanceToFinalSnap(recyclerView.getLayoutManager(), view);
                int distance = Math.max(Math.abs(distances[0]), Math.abs(distances[1]));
                int duration = (int) Math.ceil(timeForScrolling(distance) / 0.3356d);
                if (duration > 0) {
                    DecelerateInterpolator decelerateInterpolator = this.decelerateInterpolator;
                    action.dx = distances[0];
                    action.dy = distances[1];
                    action.duration = duration;
                    action.interpolator = decelerateInterpolator;
                    action.changed = true;
                    return;
                }
                return;
            default:
                super.onTargetFound(view, action);
                return;
        }
    }
}
