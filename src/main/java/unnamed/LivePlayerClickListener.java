/*
 * Buttons of the live player by kind: 0 back, 1 previous channel, 2 next channel, 3 retry,
 * 4 (TV root) show the overlay.
 */
package unnamed;

import android.view.View;

import com.braravio.app.ui.LivePlayerActivity;

public final class LivePlayerClickListener implements View.OnClickListener {
    public final LivePlayerActivity activity;
    public final int kind;

    public LivePlayerClickListener(LivePlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The kind picks the action on each click; back, retry and overlay act on the activity
        // directly, and the channel buttons pass a step of -1 or +1 to changeChannel.
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.changeChannel(-1);
                return;
            case 2:
                activity.changeChannel(1);
                return;
            // Retry reloads the current channel without changing which channel is selected.
            case 3:
                activity.loadCurrentChannel();
                return;
            // Every kind outside 0 to 3, not just 4, shows the overlay.
            default:
                activity.setOverlayVisible(true);
                return;
        }
    }
}
