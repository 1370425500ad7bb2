/*
 * Click handler for the requests screen. Kind 0 closes the activity; every other kind shows a
 * toast saying the title was already requested.
 */
package unnamed;

import android.view.View;

import com.braravio.app.ui.RequestsActivity;

/** Requests screen: 0 back, 1 a row already requested. */
public final class RequestsClickListener implements View.OnClickListener {
    public final RequestsActivity activity;
    public final int kind;

    public RequestsClickListener(RequestsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) activity.finish();
        else AccessCheck.showToast(activity, "Você já pediu este título.");
    }
}
