/*
 * Ads SDK signal source handed to AdLoadTracker.
 */
package unnamed;

public interface SignalSource {
}
