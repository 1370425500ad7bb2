/*
 * A period clipped to start at an offset (media3 ClippingMediaSource).
 */
package unnamed;

public final class ClippingMediaPeriod implements MediaPeriod {
    public final MediaPeriod period;
    public final long startOffset;
    public final boolean enableInitialDiscontinuity;

    public ClippingMediaPeriod(MediaPeriod period, long startOffset, boolean enableInitialDiscontinuity) {
        this.period = period;
        this.startOffset = startOffset;
        this.enableInitialDiscontinuity = enableInitialDiscontinuity;
    }
}
