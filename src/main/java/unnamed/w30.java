/*
 * Runnable by kind; 21 delivers a PlayerHolder event to one listener.
 */
package unnamed;

public final class w30 implements Runnable {
    public final Object event;
    public final int kind;
    public final Object listener;

    public w30(Object event, int kind, Object listener) {
        this.event = event;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        ((Th0) event).apply(listener);
    }
}
