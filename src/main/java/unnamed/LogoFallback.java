package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A logo that failed to load gives way to the title text. */
public final class LogoFallback implements Runnable {
    public final ImageView logo;
    public final TextView title;
    public final int kind;

    public LogoFallback(ImageView logo, TextView title, int kind) {
        this.logo = logo;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public void run() {
        logo.setVisibility(View.GONE);
        title.setVisibility(View.VISIBLE);
    }
}
