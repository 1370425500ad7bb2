/*
 * A timeline (media3 Timeline): whether it is empty, the next and previous window of an index, and
 * the window at an index.
 */
package unnamed;

public abstract class PlayerTimeline {
    public abstract boolean isEmpty();

    public abstract int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled);

    public abstract int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled);

    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);
}
