package unnamed;

import androidx.customview.widget.ViewDragHelper;

/* Side sheet settling tracker: the target state, the pending flag, the behaviour and its drag helper. */
public class SettlingTracker {
    public boolean pending;
    public int targetState;
    public Object behavior;
    public ViewDragHelper dragHelper;

    public void continueSettlingToState(int state) {
        targetState = state;
        pending = true;
    }
}
