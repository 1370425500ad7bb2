/*
 * A click opens the stored target. A null target does nothing, a target starting with "http" opens
 * as an ACTION_VIEW link, and anything else is passed to DetailsActivity as its key.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.braravio.app.ui.DetailsActivity;
import com.braravio.app.ui.RequestsActivity;

/** A requested title already in the catalog: opens its details (or a link). */
public final class OpenRequestListener implements View.OnClickListener {
    public final RequestsActivity activity;
    public final String target;
    public final int kind;

    public OpenRequestListener(RequestsActivity activity, String target, int kind) {
        this.activity = activity;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target == null) return;
        // The prefix test is case-sensitive, so a target starting "HTTP" goes to DetailsActivity.
        if (target.startsWith("http")) activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
        else activity.startActivity(DetailsActivity.createIntent(activity, target));
    }
}
