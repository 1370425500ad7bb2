package unnamed;

import androidx.customview.widget.ViewDragHelper;

/* Side sheet settling tracker: the target state b, the pending flag c, the behaviour e and its drag helper i. */
public class e8 {
    public boolean c;
    public int b;
    public Object e;
    public ViewDragHelper i;

    public void c(int state) {
        b = state;
        c = true;
    }
}
