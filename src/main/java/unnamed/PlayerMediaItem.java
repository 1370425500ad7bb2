/*
 * A media item (media3 MediaItem).
 */
package unnamed;

public class PlayerMediaItem {
}
