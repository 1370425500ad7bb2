/*
 * Builds a request's clipping (media3 MediaItem.ClippingConfiguration.Builder), by kind.
 */
package unnamed;

public final class PositionHolder {
    public final int kind;
    public long startOffset;

    public PositionHolder(int kind) {
        this.kind = kind;
    }
}
