/*
 * A queued compat-family ListenerSet event: delivers one event to a snapshot of the listeners.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Compat-family twin of QueuedListenerEvent. It delivers the stored flag and event to every holder
 * in a snapshot of the copy-on-write set.
 */
public final class QueuedListenerEventCompat implements Runnable {
    public final CopyOnWriteArraySet listeners;
    public final int eventFlag;
    public final ListenerEventCompat event;
    public final int kind;
    public final boolean flag;

    public QueuedListenerEventCompat(CopyOnWriteArraySet listeners, int eventFlag, ListenerEventCompat event, int kind, boolean flag) {
        this.listeners = listeners;
        this.eventFlag = eventFlag;
        this.event = event;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Each element is cast to ListenerHolderCompat, so a non-holder element throws
        // ClassCastException partway through delivery.
        for (Object holder : this.listeners) {
            ((ListenerHolderCompat) holder).invoke(this.eventFlag, this.event);
        }
    }
}
