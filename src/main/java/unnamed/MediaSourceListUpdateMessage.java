/*
 * The playlist message sent to the playback thread (media3 MediaSourceListUpdateMessage).
 */
package unnamed;

import java.util.ArrayList;

/**
 * Carries the new playlist together with its shuffle order and its start point, so they are
 * applied as one update.
 */
public final class MediaSourceListUpdateMessage {
    public final ArrayList holders;
    public final ShuffleOrder order;
    /**
     * windowIndex and positionUs give where playback starts in the new list.
     */
    public final int windowIndex;
    public final long positionUs;

    public MediaSourceListUpdateMessage(ArrayList holders, ShuffleOrder order, int windowIndex, long positionUs) {
        this.holders = holders;
        this.order = order;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
