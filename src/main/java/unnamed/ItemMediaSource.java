/*
 * A media source (media3 MediaSource) built for one PlayerMediaItem.
 */
package unnamed;

public class ItemMediaSource {
    public final PlayerMediaItem item;

    public ItemMediaSource(PlayerMediaItem item) {
        this.item = item;
    }
}
