/*
 * Analytics event that carries only its kind; listeners are not called for it.
 */
package unnamed;

public final class SimpleEvent implements ListenerEvent {
    public final int kind;

    public SimpleEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
    }
}
