/*
 * Immutable holder that pairs a MediaIdentifier payload with a retry count and a timestamp.
 */
package unnamed;

public final class TimedResult {
    public final MediaIdentifier payload;
    public final int retryCount;
    public final long timestamp;

    public TimedResult(MediaIdentifier payload, int retryCount, long timestamp) {
        this.payload = payload;
        this.retryCount = retryCount;
        this.timestamp = timestamp;
    }
}
