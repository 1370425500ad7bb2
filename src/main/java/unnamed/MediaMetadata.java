/*
 * Item metadata (media3 MediaMetadata); EMPTY has none.
 */
package unnamed;

public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();
}
