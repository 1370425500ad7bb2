package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

/** Selection info of one video track. */
public final class VideoChunk {
    public final int groupIndex;
    public final TrackGroup trackGroup;
    public final int trackIndex;
    public final DefaultTrackSelector.Parameters parameters;
    public final int formatSupport;
    public final int preferredMimeTypeFlags;
    public final boolean isWithinMaxConstraints;

    public VideoChunk(int groupIndex, TrackGroup trackGroup, int trackIndex, DefaultTrackSelector.Parameters parameters, int formatSupport,
            int preferredMimeTypeFlags, boolean isWithinMaxConstraints) {
        this.groupIndex = groupIndex;
        this.trackGroup = trackGroup;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.preferredMimeTypeFlags = preferredMimeTypeFlags;
        this.isWithinMaxConstraints = isWithinMaxConstraints;
    }
}
