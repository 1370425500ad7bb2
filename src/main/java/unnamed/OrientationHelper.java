/*
 * Base of HorizontalHelper (RecyclerView's orientation helper): the layout manager, a scratch
 * rectangle and the measurements one orientation gives.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrientationHelper {
    public final Object b;
    public final Object c = new Rect();

    public OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.b = layoutManager;
    }

    public abstract int b(View view);

    public abstract int c(View view);

    public abstract int d(View view);

    public abstract int e(View view);

    public abstract int f();

    public abstract int g();

    public abstract int h();

    public abstract int i();

    public abstract int j();

    public abstract int k();

    public abstract int l();

    public abstract int m(View view);

    public abstract int n(View view);

    public abstract void o(int i);
}
