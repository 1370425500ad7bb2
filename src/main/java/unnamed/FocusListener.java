package unnamed;

import android.view.View;
import android.widget.TextView;

/** TV episode row: a focused row shows the whole synopsis, others two lines. */
public final class FocusListener implements View.OnFocusChangeListener {
    public final View.OnFocusChangeListener host;
    public final TextView overview;

    public FocusListener(View.OnFocusChangeListener host, TextView overview) {
        this.host = host;
        this.overview = overview;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (host != null) host.onFocusChange(v, hasFocus);
        overview.setMaxLines(hasFocus ? Integer.MAX_VALUE : 2);
    }
}
