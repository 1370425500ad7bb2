/*
 * Timing state an AppOpListener updates: when the op became active, a reference start, the last
 * measured duration and whether the op is active now.
 */
package unnamed;

public final class AppOpTiming {
    public long activeSinceMs;
    public long startMs;
    public long lastDurationMs;
    public boolean active;
}
