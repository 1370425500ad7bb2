package unnamed;

import android.content.Context;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

/** CoordinatorLayout that keeps its last insets (B) and whether the status-bar background is drawn (C). */
public class InsetsCoordinatorLayout extends CoordinatorLayout {
    public WindowInsetsCompat B;
    public boolean C;

    public InsetsCoordinatorLayout(Context context) {
        super(context);
    }
}
