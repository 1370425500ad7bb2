/*
 * Runnable whose action code picks its work. Action 0 calls redirectToStart on the application
 * instance's current activity, or sets startRedirectPending when no activity is current. Every
 * other code does nothing.
 */
package unnamed;

import android.app.Activity;

import com.braravio.app.MovixApp;

public final class StartupTask implements Runnable {
    public final int action;

    public StartupTask(int action) {
        this.action = action;
    }

    private final void noop() {}

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                MovixApp movixApp = MovixApp.instance;
                Activity activity = movixApp.currentActivity;
                if (activity == null) {
                    // No activity is available to redirect, so only the pending flag is set.
                    movixApp.startRedirectPending = true;
                } else {
                    movixApp.redirectToStart(activity);
                }
                return;
            case 1:
                break;
            default:
                break;
        }
    }
}
