/*
 * Runs one view action chosen by kind: kind 0 hides the view with GONE, kind 2 requests focus, and
 * any other kind does nothing.
 */
package unnamed;

import android.view.View;

/** Runnables on one view by kind. 2: give it focus. */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                view.setVisibility(View.GONE);
                return;
            case 2:
                view.requestFocus();
                return;
            default:
                return;
        }
    }
}
