/*
 * Request metadata (media3 MediaItem.RequestMetadata); EMPTY has none.
 */
package unnamed;

public final class EmptyMetadata {
    public static final EmptyMetadata EMPTY = new EmptyMetadata();
}
