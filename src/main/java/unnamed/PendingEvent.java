package unnamed;

/** An event waiting to be handled on a handler thread. */
public class PendingEvent {
}
