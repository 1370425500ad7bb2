/*
 * Handles a ListenerSet's batch-finished message: each listener gets its iteration-finished event.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class ListenerSetCallback implements Handler.Callback {
    public final ListenerSet set;

    public ListenerSetCallback(ListenerSet set) {
        this.set = set;
    }

    @Override
    public boolean handleMessage(Message message) {
        // Any message is handled the same way: each holder in the set is offered the set's
        // eventListener, and holders that are released or have no pending events skip it
        // themselves.
        for (Object holder : this.set.listeners) {
            ((ListenerHolder) holder).iterationFinished((IterationFinishedEvent) this.set.eventListener);
        }
        return true;
    }
}
