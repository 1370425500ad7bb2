/*
 * Ads SDK clock (handed to AdLoadTracker; AdsEnvironment.clock).
 */
package unnamed;

public interface TrackerClock {
    long elapsedRealtime();
}
