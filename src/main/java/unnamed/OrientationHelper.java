/*
 * Base of HorizontalHelper (RecyclerView's orientation helper): the layout manager, a scratch
 * rectangle and the measurements one orientation gives.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each subclass measures children along one axis of the layout manager. The methods ending
 * "InOther" answer for the crossing axis.
 */
public abstract class OrientationHelper {
    public final RecyclerView.LayoutManager layoutManager;
    /**
     * One scratch rectangle is reused by every call on this helper, so its contents last only
     * until the next measurement.
     */
    public final Rect tmpRect = new Rect();

    /**
     * The layout manager is fixed for the helper's life, and subclasses read their measurements
     * from it.
     */
    public OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract int getDecoratedEnd(View view);

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getDecoratedMeasurementInOther(View view);

    public abstract int getDecoratedStart(View view);

    public abstract int getEnd();

    public abstract int getEndAfterPadding();

    public abstract int getEndPadding();

    public abstract int getMode();

    public abstract int getModeInOther();

    public abstract int getStartAfterPadding();

    public abstract int getTotalSpace();

    public abstract int getTransformedEndWithDecoration(View view);

    public abstract int getTransformedStartWithDecoration(View view);

    public abstract void offsetChildren(int amount);
}
