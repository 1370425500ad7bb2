/*
 * Periods played together (media3 MergingMediaSource).
 */
package unnamed;

/**
 * Holds the given period array exactly as passed and adds no behavior of its own.
 */
public final class ConcatenatingMediaPeriod implements MediaPeriod {
    public final MediaPeriod[] periods;

    public ConcatenatingMediaPeriod(MediaPeriod[] periods) {
        this.periods = periods;
    }
}
