/*
 * Details synopsis "ver mais" toggle. Kind 0 (five-argument form) flips between the collapsed
 * synopsis (two lines, people line hidden) and the full one; its first run sets the collapsed
 * state. Kind 1 (four-argument form), posted after layout, shows the link only when there is more
 * to reveal.
 */
package unnamed;

import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import com.braravio.app.ui.DetailsActivity;

public final class SynopsisToggle implements Runnable {
    private static final int COLLAPSED_LINES = 2;
    public final int kind;
    public final DetailsActivity activity;
    public final TextView synopsis;
    public final View people;
    public final boolean expandable;
    public final TextView more;
    public boolean expanded = true;

    public SynopsisToggle(DetailsActivity activity, TextView synopsis, View people, boolean expandable, TextView more) {
        this.kind = 0;
        this.activity = activity;
        this.synopsis = synopsis;
        this.people = people;
        this.expandable = expandable;
        this.more = more;
    }

    public SynopsisToggle(DetailsActivity activity, TextView synopsis, TextView more, boolean expandable) {
        this.kind = 1;
        this.activity = activity;
        this.synopsis = synopsis;
        this.people = null;
        this.expandable = expandable;
        this.more = more;
    }

    @Override
    public void run() {
        if (kind == 0) {
            expanded = !expanded;
            synopsis.setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            people.setVisibility(expanded && expandable ? View.VISIBLE : View.GONE);
            more.setText(expanded ? "ver menos" : "ver mais");
            return;
        }
        Layout layout = synopsis.getLayout();
        int lines = synopsis.getLineCount();
        boolean clipped = lines > COLLAPSED_LINES
                || (layout != null && lines > 0 && layout.getEllipsisCount(lines - 1) > 0);
        more.setVisibility(clipped || expandable ? View.VISIBLE : View.GONE);
    }
}
