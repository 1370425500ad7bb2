package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;

public final class HorizontalHelper extends OrientationHelper {
    /**
     * Fixed at construction. Value 0 selects the first branch in every method, and every other
     * value, including negatives, takes the default branch, so only two behaviours exist.
     */
    public final int mode;

    public HorizontalHelper(LayoutManager layoutManager, int i) {
        super(layoutManager);
        this.mode = i;
    }

    @Override
    public final int b(View view) {
        // Returns the end edge plus its trailing margin. Mode 0 adds rightMargin to getDecoratedRight(view).
        // The default branch adds the bottom inset from the decoration insets and bottomMargin to the
        // view's bottom, e.g. bottom 300, inset 4 and margin 8 give 312.
        switch (this.mode) {
            case 0:
                LayoutManager layoutManager = (LayoutManager) this.b;
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                // The returned Class is discarded; the call only dereferences the manager, so a
                // null b throws a NullPointerException here before the params are used.
                layoutManager.getClass();
                return layoutManager.getDecoratedRight(view) + layoutParams.rightMargin;
            default:
                LayoutManager layoutManager2 = (LayoutManager) this.b;
                LayoutParams layoutParams2 = (LayoutParams) view.getLayoutParams();
                layoutManager2.getClass();
                return view.getBottom() + layoutManager2.getBottomDecorationHeight(view) + layoutParams2.bottomMargin;
        }
    }

    @Override
    public final int c(View view) {
        switch (this.mode) {
            case 0:
                LayoutManager layoutManager = (LayoutManager) this.b;
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                layoutManager.getClass();
                // Size along the chosen axis including both margins, e.g. getDecoratedMeasuredWidth(view) 200 with left
                // 8 and right 12 gives 220; d returns the matching sum for the other axis, so c
                // and d trade formulas between the modes.
                return layoutManager.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin;
            default:
                LayoutManager layoutManager2 = (LayoutManager) this.b;
                LayoutParams layoutParams2 = (LayoutParams) view.getLayoutParams();
                layoutManager2.getClass();
                return layoutManager2.getDecoratedMeasuredHeight(view) + layoutParams2.topMargin + layoutParams2.bottomMargin;
        }
    }

    @Override
    public final int d(View view) {
        switch (this.mode) {
            case 0:
                LayoutManager layoutManager = (LayoutManager) this.b;
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                layoutManager.getClass();
                return layoutManager.getDecoratedMeasuredHeight(view) + layoutParams.topMargin + layoutParams.bottomMargin;
            default:
                LayoutManager layoutManager2 = (LayoutManager) this.b;
                LayoutParams layoutParams2 = (LayoutParams) view.getLayoutParams();
                layoutManager2.getClass();
                return layoutManager2.getDecoratedMeasuredWidth(view) + layoutParams2.leftMargin + layoutParams2.rightMargin;
        }
    }

    @Override
    public final int e(View view) {
        switch (this.mode) {
            case 0:
                LayoutManager layoutManager = (LayoutManager) this.b;
                LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                layoutManager.getClass();
                return layoutManager.getDecoratedLeft(view) - layoutParams.leftMargin;
            default:
                LayoutManager layoutManager2 = (LayoutManager) this.b;
                LayoutParams layoutParams2 = (LayoutParams) view.getLayoutParams();
                layoutManager2.getClass();
                // Mirrors the default branch of b: view top minus the params' top inset and
                // topMargin, e.g. top 100, inset 4 and margin 8 give 88.
                return view.getTop() - layoutManager2.getTopDecorationHeight(view) - layoutParams2.topMargin;
        }
    }

    @Override
    public final int f() {
        switch (this.mode) {
            case 0:
                return ((LayoutManager) this.b).getWidth();
            default:
                return ((LayoutManager) this.b).getHeight();
        }
    }

    @Override
    public final int g() {
        switch (this.mode) {
            case 0:
                LayoutManager layoutManager = (LayoutManager) this.b;
                // Takes the right padding off the width, e.g. width 1080 and padding 24 give 1056;
                // the default branch does the same with the height and bottom padding.
                return layoutManager.getWidth() - layoutManager.getPaddingRight();
            default:
                LayoutManager layoutManager2 = (LayoutManager) this.b;
                return layoutManager2.getHeight() - layoutManager2.getPaddingBottom();
        }
    }

    @Override
    public final int h() {
        switch (this.mode) {
            case 0:
                return ((LayoutManager) this.b).getPaddingRight();
            default:
                return ((LayoutManager) this.b).getPaddingBottom();
        }
    }

    @Override
    public final int i() {
        switch (this.mode) {
            case 0:
                return ((LayoutManager) this.b).getWidthMode();
            default:
                return ((LayoutManager) this.b).getHeightMode();
        }
    }

    @Override
    public final int j() {
        switch (this.mode) {
            case 0:
                return ((LayoutManager) this.b).getHeightMode();
            default:
                return ((LayoutManager) this.b).getWidthMode();
        }
    }

    @Override
    public final int k() {
        switch (this.mode) {
            case 0:
                return ((LayoutManager) this.b).getPaddingLeft();
            default:
                return ((LayoutManager) this.b).getPaddingTop();
        }
    }

    @Override
    public final int l() {
        switch (this.mode) {
            case 0:
                LayoutManager layoutManager = (LayoutManager) this.b;
                return (layoutManager.getWidth() - layoutManager.getPaddingLeft()) - layoutManager.getPaddingRight();
            default:
                LayoutManager layoutManager2 = (LayoutManager) this.b;
                return (layoutManager2.getHeight() - layoutManager2.getPaddingTop()) - layoutManager2.getPaddingBottom();
        }
    }

    @Override
    public final int m(View view) {
        switch (this.mode) {
            case 0:
                LayoutManager layoutManager = (LayoutManager) this.b;
                // The same Rect object from c is passed to getTransformedBoundingBox on every call
                // to m or n, so callers should keep the returned int rather than the Rect.
                Rect rect = (Rect) this.c;
                layoutManager.getTransformedBoundingBox(view, true, rect);
                return rect.right;
            default:
                LayoutManager layoutManager2 = (LayoutManager) this.b;
                Rect rect2 = (Rect) this.c;
                layoutManager2.getTransformedBoundingBox(view, true, rect2);
                return rect2.bottom;
        }
    }

    @Override
    public final int n(View view) {
        switch (this.mode) {
            case 0:
                LayoutManager layoutManager = (LayoutManager) this.b;
                Rect rect = (Rect) this.c;
                layoutManager.getTransformedBoundingBox(view, true, rect);
                return rect.left;
            default:
                LayoutManager layoutManager2 = (LayoutManager) this.b;
                Rect rect2 = (Rect) this.c;
                layoutManager2.getTransformedBoundingBox(view, true, rect2);
                return rect2.top;
        }
    }

    @Override
    public final void o(int i) {
        // Passes the amount through unchanged: mode 0 calls offsetChildrenHorizontal and the
        // default branch calls offsetChildrenVertical.
        switch (this.mode) {
            case 0:
                ((LayoutManager) this.b).offsetChildrenHorizontal(i);
                return;
            default:
                ((LayoutManager) this.b).offsetChildrenVertical(i);
                return;
        }
    }
}
