/*
 * Tracks whether an app operation is active in a shared AppOpTiming. Activation stamps the time
 * and sets the flag; deactivation stores an elapsed time and clears the flag.
 */
package unnamed;

import android.app.AppOpsManager;

public final class AppOpListener implements AppOpsManager.OnOpActiveChangedListener {
    public final AppOpTiming state;

    public AppOpListener(AppOpTiming state) {
        this.state = state;
    }

    @Override
    public final void onOpActiveChanged(String op, int uid, String pkg, boolean active) {
        if (active) {
            this.state.activeSinceMs = System.currentTimeMillis();
            this.state.active = true;
            return;
        }
        AppOpTiming tracker = this.state;
        long now = System.currentTimeMillis();
        // The duration is stored only when startMs is positive and not later than now, so an unset
        // start of 0 or a backwards clock leaves lastDurationMs as it was.
        if (tracker.startMs > 0 && now >= tracker.startMs) {
            tracker.lastDurationMs = now - tracker.startMs;
        }
        this.state.active = false;
    }
}
