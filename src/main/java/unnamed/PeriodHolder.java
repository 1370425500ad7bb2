package unnamed;

import java.util.ArrayList;

/* A media period merged from child periods: prepared once every child reports its track groups. */
public class PeriodHolder implements PreparedInfo {
    public final ArrayList<ChildPeriod> periods = new ArrayList<>();
    public int pendingCount;
    public TrackGroupList trackGroups;
    public Callback callback;

    public interface Callback {
        void onPrepared(PeriodHolder holder);

        void onTracksReady(PeriodHolder holder);
    }
}
