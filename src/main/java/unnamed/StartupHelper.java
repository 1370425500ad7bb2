/*
 * Hook run by the start screen once the /status config is stored, before it routes on.
 */
package unnamed;

import com.braravio.app.ui.StartActivity;

public final class StartupHelper {
    private StartupHelper() {
    }

    public static void prepare(StartActivity activity, Object unused) {
    }
}
