/*
 * A channel logo that failed to load (kind 1): the logo is hidden and the initials shown.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class LogoLoadCallback implements Runnable {
    public final ImageView logo;
    public final TextView initials;
    public final int kind;

    public LogoLoadCallback(ImageView logo, TextView initials, int kind) {
        this.logo = logo;
        this.initials = initials;
        this.kind = kind;
    }

    @Override
    public void run() {
        logo.setVisibility(View.INVISIBLE);
        initials.setVisibility(View.VISIBLE);
    }
}
