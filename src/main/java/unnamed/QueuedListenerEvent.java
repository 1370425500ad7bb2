/*
 * A queued ListenerSet event: delivers one event to a snapshot of the listeners.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Delivers one event flag and invocation to every holder in the set. Iterating a
 * CopyOnWriteArraySet uses its contents as they were when run() starts.
 */
public final class QueuedListenerEvent implements Runnable {
    public final CopyOnWriteArraySet listeners;
    public final int eventFlag;
    public final ListenerInvocation event;
    public final int kind;

    public QueuedListenerEvent(CopyOnWriteArraySet listeners, int eventFlag, ListenerInvocation event, int kind) {
        this.listeners = listeners;
        this.eventFlag = eventFlag;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Each element is cast to ListenerHolder, so a set holding any other type throws
        // ClassCastException here.
        for (Object holder : this.listeners) {
            ((ListenerHolder) holder).invoke(this.eventFlag, this.event);
        }
    }
}
