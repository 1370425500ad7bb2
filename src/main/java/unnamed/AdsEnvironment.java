/*
 * Ads SDK environment singleton: its clock.
 */
package unnamed;

import android.os.SystemClock;

public final class AdsEnvironment {
    public static final AdsEnvironment INSTANCE = new AdsEnvironment();
    public final TrackerClock clock = SystemClock::elapsedRealtime;
}
