package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;

public final class HorizontalHelper extends OrientationHelper {
    /**
     * Fixed at construction. Value 0 selects the first branch in every method, and every other
     * value, including negatives, takes the default branch, so only two behaviours exist.
     */
    public final int mode;

    public HorizontalHelper(LayoutManager layoutManager, int mode) {
        super(layoutManager);
        this.mode = mode;
    }

    @Override
    public final int getDecoratedEnd(View view) {
        // Returns the end edge plus its trailing margin. Mode 0 adds rightMargin to getDecoratedRight(view).
        // The default branch adds the bottom inset from the decoration insets and bottomMargin to the
        // view's bottom, e.g. bottom 300, inset 4 and margin 8 give 312.
        switch (this.mode) {
            case 0:
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                // The returned Class is discarded; the call only dereferences the manager, so a
                // null layoutManager throws a NullPointerException here before the params are used.
                layoutManager.getClass();
                return layoutManager.getDecoratedRight(view) + layoutParams.rightMargin;
            default:
                LayoutParams layoutParams2 = (LayoutParams) view.getLayoutParams();
                layoutManager.getClass();
                return view.getBottom() + layoutManager.getBottomDecorationHeight(view) + layoutParams2.bottomMargin;
        }
    }

    @Override
    public final int getDecoratedMeasurement(View view) {
        switch (this.mode) {
            case 0:
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                layoutManager.getClass();
                // Size along the chosen axis including both margins, e.g. getDecoratedMeasuredWidth(view) 200 with left
                // 8 and right 12 gives 220; getDecoratedMeasurementInOther returns the matching sum
                // for the other axis, so the two trade formulas between the modes.
                return layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
            default:
                LayoutParams layoutParams2 = (LayoutParams) view.getLayoutParams();
                layoutManager.getClass();
                return layoutManager.getDecoratedMeasuredHeight(view) + layoutParams2.topMargin + layoutParams2.bottomMargin;
        }
    }

    @Override
    public final int getDecoratedMeasurementInOther(View view) {
        switch (this.mode) {
            case 0:
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                layoutManager.getClass();
                return layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
            default:
                LayoutParams layoutParams2 = (LayoutParams) view.getLayoutParams();
                layoutManager.getClass();
                return layoutManager.getDecoratedMeasuredWidth(view) + layoutParams2.leftMargin + layoutParams2.rightMargin;
        }
    }

    @Override
    public final int getDecoratedStart(View view) {
        switch (this.mode) {
            case 0:
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                layoutManager.getClass();
                return layoutManager.getDecoratedLeft(view) - layoutParams.leftMargin;
            default:
                LayoutParams layoutParams2 = (LayoutParams) view.getLayoutParams();
                layoutManager.getClass();
                // Mirrors the default branch of getDecoratedEnd: view top minus the params' top inset and
                // topMargin, e.g. top 100, inset 4 and margin 8 give 88.
                return view.getTop() - layoutManager.getTopDecorationHeight(view) - layoutParams2.topMargin;
        }
    }

    @Override
    public final int getEnd() {
        switch (this.mode) {
            case 0:
                return layoutManager.getWidth();
            default:
                return layoutManager.getHeight();
        }
    }

    @Override
    public final int getEndAfterPadding() {
        switch (this.mode) {
            case 0:
                // Takes the right padding off the width, e.g. width 1080 and padding 24 give 1056;
                // the default branch does the same with the height and bottom padding.
                return layoutManager.getWidth() - layoutManager.getPaddingRight();
            default:
                return layoutManager.getHeight() - layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getEndPadding() {
        switch (this.mode) {
            case 0:
                return layoutManager.getPaddingRight();
            default:
                return layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getMode() {
        switch (this.mode) {
            case 0:
                return layoutManager.getWidthMode();
            default:
                return layoutManager.getHeightMode();
        }
    }

    @Override
    public final int getModeInOther() {
        switch (this.mode) {
            case 0:
                return layoutManager.getHeightMode();
            default:
                return layoutManager.getWidthMode();
        }
    }

    @Override
    public final int getStartAfterPadding() {
        switch (this.mode) {
            case 0:
                return layoutManager.getPaddingLeft();
            default:
                return layoutManager.getPaddingTop();
        }
    }

    @Override
    public final int getTotalSpace() {
        switch (this.mode) {
            case 0:
                return (layoutManager.getWidth() - layoutManager.getPaddingLeft()) - layoutManager.getPaddingRight();
            default:
                return (layoutManager.getHeight() - layoutManager.getPaddingTop()) - layoutManager.getPaddingBottom();
        }
    }

    @Override
    public final int getTransformedEndWithDecoration(View view) {
        switch (this.mode) {
            case 0:
                // The same tmpRect is passed to getTransformedBoundingBox on every call to
                // getTransformedEndWithDecoration or getTransformedStartWithDecoration, so callers
                // should keep the returned int rather than the Rect.
                layoutManager.getTransformedBoundingBox(view, true, tmpRect);
                return tmpRect.right;
            default:
                layoutManager.getTransformedBoundingBox(view, true, tmpRect);
                return tmpRect.bottom;
        }
    }

    @Override
    public final int getTransformedStartWithDecoration(View view) {
        switch (this.mode) {
            case 0:
                layoutManager.getTransformedBoundingBox(view, true, tmpRect);
                return tmpRect.left;
            default:
                layoutManager.getTransformedBoundingBox(view, true, tmpRect);
                return tmpRect.top;
        }
    }

    @Override
    public final void offsetChildren(int amount) {
        // Passes the amount through unchanged: mode 0 calls offsetChildrenHorizontal and the
        // default branch calls offsetChildrenVertical.
        switch (this.mode) {
            case 0:
                layoutManager.offsetChildrenHorizontal(amount);
                return;
            default:
                layoutManager.offsetChildrenVertical(amount);
                return;
        }
    }
}
