package unnamed;

import android.widget.TextView;

/** One key of the TV search key pad. */
public final class KeyHolder extends ItemHolder {
    public final TextView keyView;

    public KeyHolder(TextView keyView) {
        super(keyView);
        this.keyView = keyView;
    }
}
