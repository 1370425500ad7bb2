package unnamed;

/* Listener for media source events: a window index with the period and the load data. */
public interface ValueCallback {
    void dispatch(int value, TrackProvider provider, TrackRequest request);

    void apply(int index, Object value, TrackRequest request);
}
