/*
 * Handler callbacks by kind: 2 finishes a compat-family ListenerSet's batch.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Handler callback that, for any message, tells each listener holder of the owner ListenerSet that
 * an iteration finished, passes the set's event listener, and reports the message as handled.
 */
public final class HandlerCallback implements Handler.Callback {
    public final Object owner;
    public final int kind;

    public HandlerCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        // The owner must be a ListenerSet or the cast throws ClassCastException; the message and
        // kind are not checked.
        ListenerSet set = (ListenerSet) this.owner;
        for (Object holder : set.listeners) {
            ((ListenerHolderCompat) holder).iterationFinished((IterationFinishedEventCompat) set.eventListener);
        }
        return true;
    }
}
