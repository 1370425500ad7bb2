package unnamed;

import androidx.media3.common.TrackGroup;

import com.google.common.collect.ImmutableList;

/** Makes per-track selection info for one track group (media3 DefaultTrackSelector TrackInfo.Factory shape). */
public interface ChunkSource {
    ImmutableList createTrackInfos(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
}
