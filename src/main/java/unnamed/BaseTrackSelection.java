/*
 * Base for media3 track selections over a subset of one TrackGroup. The constructor sorts the
 * chosen tracks by descending bitrate, so index 0 of formats and of tracks is the highest bitrate
 * and the two arrays stay parallel. Subclasses supply the selected index and the adaptation logic.
 * excludeTrack records per-index expiry times, which isTrackExcluded compares with
 * elapsedRealtime. Equality rests on the group and the sorted track indices.
 */
package unnamed;

import android.os.SystemClock;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import java.util.Arrays;
import java.util.List;

public abstract class BaseTrackSelection implements ExoTrackSelection {
    public final Format[] formats;
    public final long[] excludeUntilTimes;
    public int hashCode;
    public final int length;

    public final TrackGroup group;
    public final int[] tracks;

    public BaseTrackSelection(TrackGroup group, int[] tracks) {
        // At least one track is required; an empty array throws IllegalStateException.
        Assertions.checkState(tracks.length > 0);
        this.group = group;
        this.length = tracks.length;
        this.formats = new Format[this.length];
        for (int i = 0; i < tracks.length; i++) {
            this.formats[i] = group.getFormat(tracks[i]);
        }
        // Highest bitrate first.
        Arrays.sort(this.formats, (x, y) -> y.bitrate - x.bitrate);
        this.tracks = new int[this.length];
        for (int i = 0; i < this.length; i++) {
            // Maps each sorted format back to its group position. Example: tracks {2,0} with
            // bitrates 300 and 900 become formats [f0, f2] and tracks {0,2}.
            this.tracks[i] = group.indexOf(this.formats[i]);
        }
        this.excludeUntilTimes = new long[this.length];
    }

    @Override
    public final TrackGroup getTrackGroup() {
        return this.group;
    }

    @Override
    public final int length() {
        return this.tracks.length;
    }

    @Override
    public final Format getSelectedFormat() {
        return this.formats[getSelectedIndex()];
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return this.tracks[getSelectedIndex()];
    }

    @Override
    public final int getIndexInTrackGroup(int index) {
        return this.tracks[index];
    }

    @Override
    public final Format getFormat(int index) {
        return this.formats[index];
    }

    @Override
    public void enable() {
    }

    @Override
    public void disable() {
    }

    @Override
    public final boolean excludeTrack(int index, long exclusionDurationMs) {
        long nowMs = SystemClock.elapsedRealtime();
        // Exclusion is allowed if the track is already excluded or some other track is still
        // usable, so the last usable track is never excluded. Example: two tracks with track 1
        // excluded, so excluding 0 returns false.
        boolean canExclude = isTrackExcluded(index, nowMs);
        for (int i = 0; i < this.length && !canExclude; i++) {
            canExclude = i != index && !isTrackExcluded(i, nowMs);
        }
        if (!canExclude) {
            return false;
        }
        long until = nowMs + exclusionDurationMs;
        // saturate at Long.MAX_VALUE when the addition overflows
        this.excludeUntilTimes[index] = Math.max(this.excludeUntilTimes[index], ((exclusionDurationMs ^ until) & (nowMs ^ until)) < 0L ? Long.MAX_VALUE : until);
        return true;
    }

    @Override
    public final boolean isTrackExcluded(int index, long nowMs) {
        // Strictly greater, so a track is usable again at exactly its expiry time.
        return this.excludeUntilTimes[index] > nowMs;
    }

    @Override
    public int evaluateQueueSize(long playbackPositionUs, List queue) {
        // By default the whole queue is kept.
        return queue.size();
    }

    @Override
    public final int indexOf(int indexInTrackGroup) {
        for (int i = 0; i < this.length; i++) {
            if (this.tracks[i] == indexInTrackGroup) {
                return i;
            }
        }
        // -1 when that group index is not part of this selection.
        return -1;
    }

    @Override
    public final int hashCode() {
        // Cached lazily with 0 meaning not yet computed, so a hash that works out to 0 is
        // recomputed on every call.
        if (this.hashCode == 0) {
            this.hashCode = (System.identityHashCode(this.group) * 31) + Arrays.hashCode(this.tracks);
        }
        return this.hashCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so two different subclasses over the same tracks are
        // never equal.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BaseTrackSelection other = (BaseTrackSelection) obj;
        return this.group.equals(other.group) && Arrays.equals(this.tracks, other.tracks);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady) {
    }

    @Override
    public void onPlaybackSpeed(float playbackSpeed) {
    }
}
