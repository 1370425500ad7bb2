/*
 * Feeds the live player's touches to its gesture detector; lifting the finger hides the
 * brightness/volume indicator.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.animora.anm.R;
import com.braravio.app.ui.LivePlayerActivity;

/**
 * Each event goes to the detector first, so it sees the whole gesture stream before the indicator
 * check runs.
 */
public final class LivePlayerTouchListener implements View.OnTouchListener {
    public final LivePlayerActivity activity;
    public final GestureDetector detector;

    public LivePlayerTouchListener(LivePlayerActivity activity, GestureDetector detector) {
        this.activity = activity;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // CANCEL is checked along with UP, so the indicator also hides when a parent takes over
        // the gesture partway through.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            activity.findViewById(R.id.live_indicator).setVisibility(View.GONE);
        }
        // Returning true claims the gesture, so the view keeps getting MOVE and UP events after
        // DOWN.
        return true;
    }
}
