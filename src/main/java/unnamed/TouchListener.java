/*
 * Feeds the player view's touches to the gesture detector and hides the brightness/volume
 * indicator when the finger lifts.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.braravio.app.ui.PlayerActivity;

public final class TouchListener implements View.OnTouchListener {
    public final PlayerActivity activity;
    public final GestureDetector detector;
    public final TextView indicator;

    public TouchListener(PlayerActivity activity, GestureDetector detector, TextView indicator) {
        this.activity = activity;
        this.detector = detector;
        this.indicator = indicator;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event, including the final up or cancel, reaches the detector before the indicator
        // is hidden, so the gesture finishes inside the detector.
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            indicator.setVisibility(View.GONE);
        }
        // Returning true consumes every touch, so the listener keeps receiving the rest of each
        // gesture and the view's own touch handling never runs.
        return true;
    }
}
