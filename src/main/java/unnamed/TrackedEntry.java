/*
 * An entry of a SlidingWindowTracker, with the time it was added.
 */
package unnamed;

public class TrackedEntry {
    public long timestamp = System.currentTimeMillis();
}
