/*
 * Keeps a list of timestamped entries and drops the old ones from the front. Each eviction is
 * counted in the shared TrackerStats.
 */
package unnamed;

import java.util.LinkedList;

public final class SlidingWindowTracker {
    public final LinkedList entries = new LinkedList();
    public final int maxAgeMillis;
    public final int maxSize;
    public final TrackerStats stats = new TrackerStats();

    public SlidingWindowTracker(int maxSize, int maxAgeMillis) {
        this.maxSize = maxSize;
        this.maxAgeMillis = maxAgeMillis;
    }

    /**
     * Eviction stops at the first entry younger than maxAgeMillis, so it relies on entries being
     * in oldest-first order. For example, with a maximum age of 5000, an entry stamped 1000
     * checked at 7000 is 6000 old and is removed.
     */
    public final void evictExpired() {
        while (true) {
            if (this.entries.isEmpty()) {
                return;
            }
            TrackedEntry oldest = (TrackedEntry) this.entries.getFirst();
            AdRuntime.instance.clock.getClass();
            if (System.currentTimeMillis() - oldest.timestamp < this.maxAgeMillis) {
                break;
            }
            // Each evicted entry increments both the expired count and the counter's total.
            ++this.stats.expired;
            ++this.stats.counters.count;
            this.entries.remove();
        }
    }
}
