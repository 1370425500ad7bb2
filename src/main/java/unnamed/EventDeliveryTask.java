/*
 * Runnable by kind; 21 delivers a PlayerHolder event to one listener.
 */
package unnamed;

public final class EventDeliveryTask implements Runnable {
    public final Object event;
    public final int kind;
    public final Object listener;

    public EventDeliveryTask(Object event, int kind, Object listener) {
        this.event = event;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        ((ListenerSetEvent) event).apply(listener);
    }
}
