/*
 * Live player tasks by kind: 0 loads the current channel (after the interstitial), 1 hides the
 * overlay, 2 reports a stream that did not start in time.
 */
package unnamed;

import android.view.View;

import com.animora.anm.R;
import com.braravio.app.ui.LivePlayerActivity;

public final class LivePlayerRunnable implements Runnable {
    public final LivePlayerActivity activity;
    public final int kind;

    public LivePlayerRunnable(LivePlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                if (activity.isFinishing() || activity.isDestroyed()) return;
                activity.loadCurrentChannel();
                return;
            case 1:
                activity.findViewById(R.id.live_overlay).setVisibility(View.GONE);
                return;
            default:
                if (activity.player != null) activity.player.stop();
                LivePlayerActivity.showError(activity, "O canal demorou demais para responder. Tente de novo.");
                return;
        }
    }
}
