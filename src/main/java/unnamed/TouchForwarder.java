/*
 * One-method callback that hands a MotionEvent to its implementer.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchForwarder {
    void onTouchEvent(MotionEvent motionEvent);
}
