/*
 * A cancellable continuation: resumed once with a value, or cancelled while parked in a cell.
 */
package unnamed;

/**
 * Resumes its delegate at most once. The resumed flag makes later resumes, and any resume after
 * release(), do nothing.
 */
public final class ResumableTask implements SegmentWaiter {
    public final SuspendContext delegate;
    public int resumeMode = 1;
    /**
     * Holds the suspended marker until a value arrives, so getResult reports suspension before the
     * first resume.
     */
    public Object result = ChannelConstants.COROUTINE_SUSPENDED;
    public boolean resumed;

    public ResumableTask(SuspendContext delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCancelled(CellSegment segment, int index) {
        // Clears the cell so the cancelled waiter is no longer referenced from the segment.
        segment.cells[index] = null;
    }

    public void resume(Object value) {
        resumeWithMode(value, resumeMode, null);
    }

    public void resumeWithMode(Object value, int mode, Object onCancellation) {
        if (resumed) return;
        resumed = true;
        result = value;
        delegate.resumeWith(value);
    }

    public void release() {
        resumed = true;
    }

    public Object getResult() {
        return result;
    }
}
