package unnamed;

import java.util.List;

/** A timed segment: its cues, its start and its end (C.TIME_UNSET when unset). */
public class TimedCues {
    public final List cues;
    public final long startTimeUs;
    public final long endTimeUs;

    public TimedCues(List cues, long startTimeUs, long endTimeUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
