/*
 * Ads SDK load-tracking configuration (AdLoadTracker only checks it is present).
 */
package unnamed;

public interface TrackerConfig {
}
