package unnamed;

import android.widget.TextView;

/** Helper bound to one TextView. */
public class Qk {
    public final TextView view;

    public Qk(TextView view) {
        this.view = view;
    }
}
