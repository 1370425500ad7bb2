/*
 * A media source (media3 MediaSource) built for one MediaItem.
 */
package unnamed;

import androidx.media3.common.MediaItem;

public class ItemMediaSource {
    public final MediaItem item;

    public ItemMediaSource(MediaItem item) {
        this.item = item;
    }
}
