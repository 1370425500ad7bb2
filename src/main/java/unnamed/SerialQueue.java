package unnamed;

import java.util.ArrayDeque;

/** Runs queued tasks one at a time; state 1 means running. */
public final class SerialQueue {
    public Object current;
    public final ArrayDeque<Object> pending = new ArrayDeque<>();
    public int state;

    public synchronized void scheduleNext() {
        Object next = pending.pollFirst();
        current = next;
        if (next instanceof Runnable) {
            AppExecutors.background.execute((Runnable) next);
        }
    }
}
