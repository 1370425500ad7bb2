package unnamed;

/** A task waiting in a SerialQueue. */
public class QueuedTask {
}
