/*
 * One listener of a ListenerSet with the flags of the events it got in the current batch
 * (media3 ListenerSet.ListenerHolder).
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class ListenerHolder {
    public final Object listener;
    /**
     * Collects the event flags of the current batch; it is swapped for a fresh builder after each
     * iteration-finished call.
     */
    public FlagsBuilder flagsBuilder = new FlagsBuilder();
    public boolean needsIterationFinishedEvent;
    public boolean released;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }

    public final void invoke(int eventFlag, ListenerInvocation event) {
        if (this.released) {
            return;
        }
        // -1 means the event carries no flag; the event still marks the batch as needing an
        // iteration-finished call.
        if (eventFlag != -1) {
            this.flagsBuilder.flags.append(eventFlag, true);
        }
        this.needsIterationFinishedEvent = true;
        event.invoke(this.listener);
    }

    /**
     * Fires at most once per batch: it is skipped when released or when no event arrived since the
     * last call, and the builder and marker are reset before the listener runs, so events sent
     * from inside it start a new batch.
     */
    public final void iterationFinished(IterationFinishedEvent event) {
        if (this.released || !this.needsIterationFinishedEvent) {
            return;
        }
        SparseBooleanArrayWrapper flags = this.flagsBuilder.build();
        this.flagsBuilder = new FlagsBuilder();
        this.needsIterationFinishedEvent = false;
        event.invoke(this.listener, flags);
    }

    public static final class FlagsBuilder {
        public final SparseBooleanArray flags = new SparseBooleanArray();

        public final SparseBooleanArrayWrapper build() {
            return new SparseBooleanArrayWrapper(this.flags);
        }
    }
}
