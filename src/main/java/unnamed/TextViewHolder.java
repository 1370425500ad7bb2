package unnamed;

import android.widget.TextView;

/** Helper bound to one TextView. */
public class TextViewHolder {
    public final TextView view;

    public TextViewHolder(TextView view) {
        this.view = view;
    }
}
