/*
 * The playlist timeline (media3 PlaylistTimeline): d windows, one per holder, in holder order.
 */
package unnamed;

import java.util.ArrayList;

public final class sE extends VN {
    public final ArrayList holders;
    public final SJ order;
    public final int d;

    public sE(ArrayList holders, SJ order) {
        this.holders = holders;
        this.order = order;
        this.d = holders.size();
    }

    @Override
    public final boolean p() {
        return this.d == 0;
    }

    public final int a(boolean shuffleModeEnabled) {
        return p() ? -1 : 0;
    }

    @Override
    public final int k(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex < this.d - 1) {
            return windowIndex + 1;
        }
        return repeatMode == 2 ? 0 : -1;
    }

    @Override
    public final int e(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (repeatMode == 1) {
            return windowIndex;
        }
        if (windowIndex > 0) {
            return windowIndex - 1;
        }
        return repeatMode == 2 ? this.d - 1 : -1;
    }

    @Override
    public final UN m(int windowIndex, UN window, long defaultPositionProjectionUs) {
        return window;
    }
}
