/*
 * The playlist timeline (media3 PlaylistTimeline): one window per holder, in holder order.
 */
package unnamed;

import java.util.ArrayList;

public final class PlaylistTimeline extends PlayerTimeline {
    public final ArrayList holders;
    public final ShuffleOrder order;
    /**
     * Fixed at construction from holders.size(), so later changes to the holders list do not
     * change the count.
     */
    public final int windowCount;

    public PlaylistTimeline(ArrayList holders, ShuffleOrder order) {
        this.holders = holders;
        this.order = order;
        this.windowCount = holders.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.windowCount == 0;
    }

    /**
     * shuffleModeEnabled is ignored: the result is 0, or -1 when there are no windows.
     */
    public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    @Override
    public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        // Repeat mode 1 always stays on the same window, whatever the position.
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex < this.windowCount - 1) {
            return windowIndex + 1;
        }
        // With 3 windows, the next window after index 2 wraps to 0 in repeat mode 2; any other
        // mode gets -1, meaning there is none.
        return repeatMode == 2 ? 0 : -1;
    }

    @Override
    public final int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex > 0) {
            return windowIndex - 1;
        }
        // With 3 windows, the window before index 0 is 2 in repeat mode 2; otherwise -1.
        return repeatMode == 2 ? this.windowCount - 1 : -1;
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        // Returns the passed window unchanged; no fields are filled in.
        return window;
    }
}
