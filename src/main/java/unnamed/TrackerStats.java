/*
 * Counts of a SlidingWindowTracker: entries expired, and a shared counter.
 */
package unnamed;

public final class TrackerStats {
    public int expired;
    public final Counters counters = new Counters();

    public static final class Counters {
        public int count;
    }
}
