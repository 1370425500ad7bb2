package unnamed;

/** A window index and the period it refers to, waiting to be dispatched to listeners. */
public final class PendingValue {
    public final int index;
    public final Object value;

    public PendingValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
