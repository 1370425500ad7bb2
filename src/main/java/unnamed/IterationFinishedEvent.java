package unnamed;

/** Told once per batch of listener events, with the flags of the events in the batch (media3 ListenerSet.IterationFinishedEvent). */
public interface IterationFinishedEvent {
    void invoke(Object listener, SparseBooleanArrayWrapper flags);
}
