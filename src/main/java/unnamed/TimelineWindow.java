/*
 * A timeline window (media3 Timeline.Window): its duration in microseconds and whether it is
 * seekable, dynamic and live.
 */
package unnamed;

public final class TimelineWindow {
    public long durationUs = -9223372036854775807L;
    public boolean isSeekable;
    public boolean isDynamic;
    public boolean live;

    public final boolean isLive() {
        return this.live;
    }
}
