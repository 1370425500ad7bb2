/*
 * Whether the player may open: there must be a session (signed in or guest).
 */
package unnamed;

import android.content.Context;

import com.braravio.app.MovixApp;

public final class FeatureGate {
    private FeatureGate() {
    }

    public static boolean isEnabled(Context context) {
        return MovixApp.instance.appState.hasToken();
    }
}
