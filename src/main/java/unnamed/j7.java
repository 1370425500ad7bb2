package unnamed;

import android.os.SystemClock;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;

import java.util.Arrays;
import java.util.List;

public abstract class j7 implements ExoTrackSelection {
    public final Format[] d;
    public final long[] e;
    public int f;
    public final int b;

    public final TrackGroup a;
    public final int[] c;

    public j7(TrackGroup a, int[] tracks) {
        int length = tracks.length;
        Assertions.checkState(length > 0);
        this.a = a;
        this.b = tracks.length;
        this.d = new Format[this.b];
        for (int i = 0; i < tracks.length; i++) {
            this.d[i] = a.getFormat(tracks[i]);
        }
        Arrays.sort(this.d, (x, y) -> y.bitrate - x.bitrate);
        this.c = new int[this.b];
        for (int i2 = 0; i2 < this.b; i2++) {
            this.c[i2] = a.indexOf(this.d[i2]);
        }
        this.e = new long[this.b];
    }

    @Override
    public final TrackGroup getTrackGroup() {
        return this.a;
    }

    @Override
    public final int length() {
        return this.c.length;
    }

    @Override
    public final Format getSelectedFormat() {
        return this.d[getSelectedIndex()];
    }

    @Override
    public final int getSelectedIndexInTrackGroup() {
        return this.c[getSelectedIndex()];
    }

    @Override
    public final int getIndexInTrackGroup(int i) {
        return this.c[i];
    }

    @Override
    public final Format getFormat(int i) {
        return this.d[i];
    }

    @Override
    public void enable() {
    }

    @Override
    public void disable() {
    }

    @Override
    public final boolean excludeTrack(int i, long j) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean excluded = isTrackExcluded(i, elapsedRealtime);
        for (int i3 = 0; i3 < this.b && !excluded; i3++) {
            excluded = i3 != i && !isTrackExcluded(i3, elapsedRealtime);
        }
        if (!excluded) {
            return false;
        }
        int unused = Util.SDK_INT;
        long until = elapsedRealtime + j;
        // saturate at Long.MAX_VALUE when the addition overflows
        this.e[i] = Math.max(this.e[i], ((j ^ until) & (elapsedRealtime ^ until)) < 0L ? Long.MAX_VALUE : until);
        return true;
    }

    @Override
    public final boolean isTrackExcluded(int i, long j) {
        return this.e[i] > j;
    }

    @Override
    public int evaluateQueueSize(long j, List list) {
        return list.size();
    }

    @Override
    public final int indexOf(int i) {
        for (int i2 = 0; i2 < this.b; i2++) {
            if (this.c[i2] == i) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final int hashCode() {
        if (this.f == 0) {
            this.f = (System.identityHashCode(this.a) * 31) + Arrays.hashCode(this.c);
        }
        return this.f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        j7 other = (j7) obj;
        return this.a.equals(other.a) && Arrays.equals(this.c, other.c);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z) {
    }

    @Override
    public void onPlaybackSpeed(float f) {
    }
}
