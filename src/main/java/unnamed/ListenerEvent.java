package unnamed;

/* An event delivered to one listener of a listener set. */
public interface ListenerEvent {
    void invoke(Object listener);
}
