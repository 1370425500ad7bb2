/*
 * Holds an owner, a kind code and an event, and when run executes the event only if it is itself a
 * Runnable.
 */
package unnamed;

/** Kind 24: handles a posted PendingEvent on the handler's thread. */
public final class EventRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object event;

    public EventRunnable(Object owner, int kind, Object event) {
        this.owner = owner;
        this.kind = kind;
        this.event = event;
    }

    @Override
    public void run() {
        // A null event or a non-Runnable event fails instanceof, so run then does nothing.
        if (event instanceof Runnable) {
            ((Runnable) event).run();
        }
    }
}
