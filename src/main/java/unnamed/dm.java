/*
 * The playlist message sent to the playback thread (media3 MediaSourceListUpdateMessage).
 */
package unnamed;

import java.util.ArrayList;

public final class dm {
    public final ArrayList holders;
    public final SJ order;
    public final int windowIndex;
    public final long positionUs;

    public dm(ArrayList holders, SJ order, int windowIndex, long positionUs) {
        this.holders = holders;
        this.order = order;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
