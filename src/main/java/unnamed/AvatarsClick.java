/*
 * Avatar picker buttons: 0 back, 1 "no avatar" (result with an empty id).
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.braravio.app.ui.AvatarsActivity;

public final class AvatarsClick implements View.OnClickListener {
    /**
     * 1 returns the no-avatar choice; any other value only closes.
     */
    public final int kind;
    public final AvatarsActivity activity;

    public AvatarsClick(AvatarsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.kind == 1) {
            // An empty id with a null url is how the caller learns that no avatar was chosen.
            this.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("avatar_id", "").putExtra("avatar_url", (String) null));
        }
        // Every kind closes the picker; without setResult the caller gets the default
        // RESULT_CANCELED.
        this.activity.finish();
    }
}
