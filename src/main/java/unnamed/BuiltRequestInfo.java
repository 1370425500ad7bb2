/*
 * A request's clipping built from a PositionHolder (media3 MediaItem.ClippingProperties).
 */
package unnamed;

public final class BuiltRequestInfo extends RequestInfo {
    public BuiltRequestInfo(PositionHolder builder) {
        this.startOffset = builder.startOffset;
    }
}
