/*
 * Stand-in for Google Play Services' availability check (GoogleApiAvailability
 * .isGooglePlayServicesAvailable): always reports success (0), so phones offer Google sign-in.
 */
package unnamed;

import android.content.Context;

public final class PlayServicesCheck {
    public static final PlayServicesCheck INSTANCE = new PlayServicesCheck();

    public int checkAvailability(Context context, int minVersion) {
        return 0;
    }
}
