/*
 * An event of a PlayerHolder listener set, by kind; it triggers each listener that waits for it.
 */
package unnamed;

public final class ListenerAction implements ListenerSetEvent {
    public final int kind;

    public ListenerAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void apply(Object listener) {
        if (listener instanceof TriggerListener) {
            ((TriggerListener) listener).onTrigger();
        }
    }
}
