package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class HorizontalHelper extends OrientationHelper {
    /**
     * Fixed at construction. Value 0 selects the first branch in every method, and every other
     * value, including negatives, takes the default branch, so only two behaviours exist.
     */
    public final int mode;

    public HorizontalHelper(rG layoutManager, int i) {
        super(layoutManager);
        this.mode = i;
    }

    @Override
    public final int b(View view) {
        // Returns the end edge plus its trailing margin. Mode 0 adds rightMargin to rG.C(view).
        // The default branch adds the bottom inset from the params' Rect b and bottomMargin to the
        // view's bottom, e.g. bottom 300, inset 4 and margin 8 give 312.
        switch (this.mode) {
            case 0:
                rG layoutManager = (rG) this.b;
                sG layoutParams = (sG) view.getLayoutParams();
                // The returned Class is discarded; the call only dereferences the manager, so a
                // null b throws a NullPointerException here before the params are used.
                layoutManager.getClass();
                return rG.C(view) + layoutParams.rightMargin;
            default:
                rG layoutManager2 = (rG) this.b;
                sG layoutParams2 = (sG) view.getLayoutParams();
                layoutManager2.getClass();
                return view.getBottom() + ((sG) view.getLayoutParams()).b.bottom + layoutParams2.bottomMargin;
        }
    }

    @Override
    public final int c(View view) {
        switch (this.mode) {
            case 0:
                rG layoutManager = (rG) this.b;
                sG layoutParams = (sG) view.getLayoutParams();
                layoutManager.getClass();
                // Size along the chosen axis including both margins, e.g. rG.B(view) 200 with left
                // 8 and right 12 gives 220; d returns the matching sum for the other axis, so c
                // and d trade formulas between the modes.
                return rG.B(view) + layoutParams.leftMargin + layoutParams.rightMargin;
            default:
                rG layoutManager2 = (rG) this.b;
                sG layoutParams2 = (sG) view.getLayoutParams();
                layoutManager2.getClass();
                return rG.A(view) + layoutParams2.topMargin + layoutParams2.bottomMargin;
        }
    }

    @Override
    public final int d(View view) {
        switch (this.mode) {
            case 0:
                rG layoutManager = (rG) this.b;
                sG layoutParams = (sG) view.getLayoutParams();
                layoutManager.getClass();
                return rG.A(view) + layoutParams.topMargin + layoutParams.bottomMargin;
            default:
                rG layoutManager2 = (rG) this.b;
                sG layoutParams2 = (sG) view.getLayoutParams();
                layoutManager2.getClass();
                return rG.B(view) + layoutParams2.leftMargin + layoutParams2.rightMargin;
        }
    }

    @Override
    public final int e(View view) {
        switch (this.mode) {
            case 0:
                rG layoutManager = (rG) this.b;
                sG layoutParams = (sG) view.getLayoutParams();
                layoutManager.getClass();
                return rG.z(view) - layoutParams.leftMargin;
            default:
                rG layoutManager2 = (rG) this.b;
                sG layoutParams2 = (sG) view.getLayoutParams();
                layoutManager2.getClass();
                // Mirrors the default branch of b: view top minus the params' top inset and
                // topMargin, e.g. top 100, inset 4 and margin 8 give 88.
                return view.getTop() - ((sG) view.getLayoutParams()).b.top - layoutParams2.topMargin;
        }
    }

    @Override
    public final int f() {
        switch (this.mode) {
            case 0:
                return ((rG) this.b).n;
            default:
                return ((rG) this.b).o;
        }
    }

    @Override
    public final int g() {
        switch (this.mode) {
            case 0:
                rG layoutManager = (rG) this.b;
                // Takes the trailing value H off n, e.g. n 1080 and H 24 give 1056; the default
                // branch does the same with o and F.
                return layoutManager.n - layoutManager.H();
            default:
                rG layoutManager2 = (rG) this.b;
                return layoutManager2.o - layoutManager2.F();
        }
    }

    @Override
    public final int h() {
        switch (this.mode) {
            case 0:
                return ((rG) this.b).H();
            default:
                return ((rG) this.b).F();
        }
    }

    @Override
    public final int i() {
        switch (this.mode) {
            case 0:
                return ((rG) this.b).l;
            default:
                return ((rG) this.b).m;
        }
    }

    @Override
    public final int j() {
        switch (this.mode) {
            case 0:
                return ((rG) this.b).m;
            default:
                return ((rG) this.b).l;
        }
    }

    @Override
    public final int k() {
        switch (this.mode) {
            case 0:
                return ((rG) this.b).G();
            default:
                return ((rG) this.b).I();
        }
    }

    @Override
    public final int l() {
        switch (this.mode) {
            case 0:
                rG layoutManager = (rG) this.b;
                return (layoutManager.n - layoutManager.G()) - layoutManager.H();
            default:
                rG layoutManager2 = (rG) this.b;
                return (layoutManager2.o - layoutManager2.I()) - layoutManager2.F();
        }
    }

    @Override
    public final int m(View view) {
        switch (this.mode) {
            case 0:
                rG layoutManager = (rG) this.b;
                // The same Rect object from c is passed to rG.M on every call to m or n, so
                // callers should keep the returned int rather than the Rect.
                Rect rect = (Rect) this.c;
                layoutManager.M(rect, view);
                return rect.right;
            default:
                rG layoutManager2 = (rG) this.b;
                Rect rect2 = (Rect) this.c;
                layoutManager2.M(rect2, view);
                return rect2.bottom;
        }
    }

    @Override
    public final int n(View view) {
        switch (this.mode) {
            case 0:
                rG layoutManager = (rG) this.b;
                Rect rect = (Rect) this.c;
                layoutManager.M(rect, view);
                return rect.left;
            default:
                rG layoutManager2 = (rG) this.b;
                Rect rect2 = (Rect) this.c;
                layoutManager2.M(rect2, view);
                return rect2.top;
        }
    }

    @Override
    public final void o(int i) {
        // Passes the amount through unchanged: mode 0 calls rG.Q and the default branch calls
        // rG.R.
        switch (this.mode) {
            case 0:
                ((rG) this.b).Q(i);
                return;
            default:
                ((rG) this.b).R(i);
                return;
        }
    }
}
