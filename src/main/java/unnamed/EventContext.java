package unnamed;

import android.util.SparseArray;

/* An event with its source and extra value, and the per-track entries it refers to. */
public class EventContext {
    public final EventData data;
    public Object source;
    public Object extra;
    public SparseArray trackEntries = new SparseArray();

    public EventContext(EventData data) {
        this.data = data;
    }
}
