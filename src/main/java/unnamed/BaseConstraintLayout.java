/*
 * Abstract ConstraintLayout base that is also a ViewHost, exposing a NONE constant of 0.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewHost {
    public static final int NONE;

    static {
        NONE = 0;
    }

    protected BaseConstraintLayout() { super(null, null); }
}
