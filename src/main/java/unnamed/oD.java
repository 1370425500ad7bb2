/*
 * Playback info (media3 PlaybackInfo): a timeline, b period id, e playback state, n suppression reason.
 */
package unnamed;

public final class oD {
    public final VN a;
    public final PeriodId b;
    public final int e;
    public int n;

    public oD(VN timeline, PeriodId periodId, int playbackState) {
        this.a = timeline;
        this.b = periodId;
        this.e = playbackState;
    }

    public final oD g(int playbackState) {
        oD info = new oD(this.a, this.b, playbackState);
        info.n = this.n;
        return info;
    }

    public static final class PeriodId {
        public final Object a;

        public PeriodId(Object periodUid) {
            this.a = periodUid;
        }
    }
}
