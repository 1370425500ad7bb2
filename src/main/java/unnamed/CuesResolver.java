package unnamed;

import java.util.List;

/** Resolves which timed segment is active at a time (media3 CuesResolver shape). */
public interface CuesResolver {
    boolean insertSorted(TimedCues segment, long snapToLastKeyframeThresholdUs);

    List getSegmentAt(long timeUs);

    void trimBefore(long timeUs);

    long previousSyncTime(long timeUs);

    long nextSyncTime(long timeUs);

    void clear();
}
