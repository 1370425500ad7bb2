/*
 * Sentinels and sizes of the buffered channel.
 */
package unnamed;

public final class ChannelConstants {
    /**
     * CellSegment casts this to int to size its cells array, so each segment holds 32 cells.
     */
    public static final long SEGMENT_SIZE = 32;
    /**
     * Each sentinel is one shared instance created when the class loads.
     */
    public static final Marker NO_RESULT = new Marker("NO_RECEIVE_RESULT");
    public static final Marker CLOSED = new Marker("CHANNEL_CLOSED");
    public static final Marker SUSPEND = new Marker("SUSPEND");
    public static final Marker FAILED = new Marker("FAILED");
    public static final Marker SUSPEND_NO_WAITER = new Marker("SUSPEND_NO_WAITER");
    public static final Marker COROUTINE_SUSPENDED = new Marker("COROUTINE_SUSPENDED");
}
