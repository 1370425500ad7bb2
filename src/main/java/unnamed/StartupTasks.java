/*
 * Startup tasks of a screen created before the start screen ran in this process: sends the app
 * back to StartActivity (StartupTask kind 0).
 */
package unnamed;

import android.app.Activity;

public final class StartupTasks {
    private StartupTasks() {
    }

    public static void run(Activity activity) {
        new StartupTask(0).run();
    }
}
