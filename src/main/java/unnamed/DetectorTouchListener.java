/*
 * Passes each touch to a GestureDetector without consuming it.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Feeds touches to a gesture detector and lets clicks through. */
public final class DetectorTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;
    public final int kind;

    public DetectorTouchListener(GestureDetector detector, int kind) {
        this.detector = detector;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning false lets the view's own click and touch handling still run.
        return false;
    }
}
