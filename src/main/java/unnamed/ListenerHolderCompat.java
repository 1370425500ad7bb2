/*
 * One listener of a compat-family ListenerSet with the flags of its current batch
 * (media3 ListenerSet.ListenerHolder).
 */
package unnamed;

public final class ListenerHolderCompat {
    public final Object listener;
    public FlagSetCompat.Builder flagsBuilder = new FlagSetCompat.Builder();
    public boolean needsIterationFinishedEvent;
    public boolean released;

    public ListenerHolderCompat(Object listener) {
        this.listener = listener;
    }

    /**
     * Released holders ignore events; a flag of -1 adds nothing but still marks the batch for an
     * iteration-finished call.
     */
    public final void invoke(int eventFlag, ListenerEventCompat event) {
        if (this.released) {
            return;
        }
        if (eventFlag != -1) {
            this.flagsBuilder.add(eventFlag);
        }
        this.needsIterationFinishedEvent = true;
        event.invoke(this.listener);
    }

    /**
     * Delivers the batch's flags once and resets the builder and marker before calling out, so
     * later events form a new batch; with no events since the last call it does nothing.
     */
    public final void iterationFinished(IterationFinishedEventCompat event) {
        if (this.released || !this.needsIterationFinishedEvent) {
            return;
        }
        FlagSetCompat flags = this.flagsBuilder.build();
        this.flagsBuilder = new FlagSetCompat.Builder();
        this.needsIterationFinishedEvent = false;
        event.invoke(this.listener, flags);
    }
}
