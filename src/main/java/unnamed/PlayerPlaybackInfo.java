/*
 * Playback info (media3 PlaybackInfo): the timeline, period id, playback state and suppression
 * reason.
 */
package unnamed;

public final class PlayerPlaybackInfo {
    public final PlayerTimeline timeline;
    public final PeriodId periodId;
    public final int playbackState;
    /**
     * The constructor doesn't set it, so it starts at 0 until it is assigned.
     */
    public int playbackSuppressionReason;

    public PlayerPlaybackInfo(PlayerTimeline timeline, PeriodId periodId, int playbackState) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.playbackState = playbackState;
    }

    /**
     * Builds a new info instead of changing this one. Timeline, period id and suppression reason
     * carry over, and only the state changes.
     */
    public final PlayerPlaybackInfo copyWithPlaybackState(int playbackState) {
        PlayerPlaybackInfo info = new PlayerPlaybackInfo(this.timeline, this.periodId, playbackState);
        info.playbackSuppressionReason = this.playbackSuppressionReason;
        return info;
    }

    /**
     * Identifies a period only by its uid object.
     */
    public static final class PeriodId {
        public final Object periodUid;

        public PeriodId(Object periodUid) {
            this.periodUid = periodUid;
        }
    }
}
