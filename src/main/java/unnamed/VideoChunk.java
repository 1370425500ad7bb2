/*
 * Immutable value fixed at construction. It locates one video track through a renderer index, a
 * TrackGroup and an index within that group, and carries the selector parameters and support
 * values a track selector compares; nothing here computes them.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/** Selection info of one video track. */
public final class VideoChunk {
    public final int rendererIndex;
    public final TrackGroup trackGroup;
    /**
     * Index into trackGroup, so valid from 0 to trackGroup.length minus 1.
     */
    public final int trackIndex;
    public final DefaultTrackSelector.Parameters parameters;
    public final int formatSupport;
    public final int mixedMimeTypeAdaptationSupport;
    public final boolean isWithinMaxConstraints;

    public VideoChunk(int rendererIndex, TrackGroup trackGroup, int trackIndex, DefaultTrackSelector.Parameters parameters, int formatSupport,
            int mixedMimeTypeAdaptationSupport, boolean isWithinMaxConstraints) {
        this.rendererIndex = rendererIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.mixedMimeTypeAdaptationSupport = mixedMimeTypeAdaptationSupport;
        this.isWithinMaxConstraints = isWithinMaxConstraints;
    }
}
