/*
 * Whether live playback and the playback settings are available: a signed-in (non-guest) user.
 */
package unnamed;

import android.content.Context;

import com.braravio.app.MovixApp;

public final class PlaybackGate {
    private PlaybackGate() {
    }

    public static boolean isAllowed(Context context) {
        return MovixApp.instance.appState.isLoggedIn();
    }
}
