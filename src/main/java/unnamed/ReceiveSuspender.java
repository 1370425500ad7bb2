/*
 * Implements a suspending hasNext for a receiver that takes elements from cells in a
 * QueueChannel's segmented buffer. Each attempt claims the next index from the shared RECEIVERS
 * counter, locates the segment and cell for that index, and tries to take an element; broken cells
 * are skipped and the loop retries. When the cell is empty, it parks a ResumableTask as the
 * waiter, then either suspends or resumes that task itself. The received element or the CLOSED
 * marker is left in result, and hasNext answers TRUE or FALSE.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReceiveSuspender implements SegmentWaiter {
    /**
     * The task parked while waiting; it is set before the waiting attempt and cleared once
     * resumed.
     */
    public ResumableTask continuation;
    /**
     * Starts as NO_RESULT; holds the received element after TRUE, or CLOSED after FALSE.
     */
    public Object result;
    public final QueueChannel channel;

    public ReceiveSuspender(QueueChannel channel) {
        this.channel = channel;
        this.result = ChannelConstants.NO_RESULT;
    }

    @Override
    public final void onCancelled(CellSegment segment, int index) {
        // Forwards the segment and cell to the parked task's onCancelled; nothing happens when no
        // task is parked.
        ResumableTask task = this.continuation;
        if (task != null) {
            task.onCancelled(segment, index);
        }
    }

    public final Object hasNext(SuspendContext caller) {
        try {
            AtomicReferenceFieldUpdater updater = QueueChannel.RECEIVE_SEGMENT;
            QueueChannel channel = this.channel;
            CellSegment segment = (CellSegment) updater.get(channel);
            while (true) {
                // A closed channel ends the iteration: FALSE on a normal close, otherwise the
                // stored failure is thrown.
                if (channel.isClosed(QueueChannel.SEND_STATE.get(channel), true)) {
                    this.result = ChannelConstants.CLOSED;
                    Throwable failure = channel.receiveFailure();
                    if (failure != null) {
                        throw failure;
                    }
                    return Boolean.FALSE;
                }
                // Claims a unique index; if SEGMENT_SIZE were 32, index 70 would map to segment 2,
                // cell 6.
                long index = QueueChannel.RECEIVERS.getAndIncrement(channel);
                long segmentSize = ChannelConstants.SEGMENT_SIZE;
                long segmentId = index / segmentSize;
                int cell = (int) (index % segmentSize);
                CellSegment current;
                if (segment.id != segmentId) {
                    current = channel.findSegment(segmentId, segment);
                    // With no segment for this index, the loop claims a fresh index.
                    if (current == null) {
                        continue;
                    }
                } else {
                    current = segment;
                }
                // The first try passes no waiter, so a SUSPEND answer is treated as impossible.
                Object state = channel.tryReceiveCell(current, cell, index, null);
                Marker suspend = ChannelConstants.SUSPEND;
                if (state == suspend) {
                    throw new IllegalStateException("unreachable");
                }
                Marker failed = ChannelConstants.FAILED;
                if (state == failed) {
                    // The cell is broken; earlier segments are unlinked only when the index is
                    // below the sender count, and the next pass starts from this segment.
                    if (index < channel.sendersCount()) {
                        current.cleanPrev();
                    }
                    segment = current;
                    continue;
                }
                if (state == ChannelConstants.SUSPEND_NO_WAITER) {
                    // The cell is empty: a resumable task is obtained from the intercepted caller
                    // before registering as waiter.
                    ResumableTask task = ResumableTasks.obtain(CoroutineHelpers.intercepted(caller));
                    suspended: {
                        try {
                            this.continuation = task;
                            // Retries the same cell with this object as waiter, so the parked task
                            // can be resumed from the cell.
                            Object waitState = channel.tryReceiveCell(current, cell, index, this);
                            if (waitState == suspend) {
                                // The waiter is installed: the task's cancellation is tied to this
                                // segment and cell, and the caller stays suspended.
                                onCancelled(current, cell);
                            } else {
                                Boolean value;
                                int resumeMode;
                                if (waitState == failed) {
                                    if (index < channel.sendersCount()) {
                                        current.cleanPrev();
                                    }
                                    // The waiting attempt failed, so fresh indices are claimed in
                                    // a loop starting from the current receive segment, each time
                                    // passing this as waiter.
                                    CellSegment retrySegment = (CellSegment) QueueChannel.RECEIVE_SEGMENT.get(channel);
                                    while (true) {
                                        if (channel.isClosed(QueueChannel.SEND_STATE.get(channel), true)) {
                                            // Closed while parked: the waiter is cleared and
                                            // resumed with FALSE, or with the failure wrapped by
                                            // Failures.create.
                                            ResumableTask waiting = this.continuation;
                                            NullChecks.checkNotNull(waiting);
                                            this.continuation = null;
                                            this.result = ChannelConstants.CLOSED;
                                            Throwable failure = channel.receiveFailure();
                                            if (failure == null) {
                                                waiting.resume(Boolean.FALSE);
                                                break suspended;
                                            }
                                            waiting.resume(Failures.create(failure));
                                            break suspended;
                                        }
                                        long retryIndex = QueueChannel.RECEIVERS.getAndIncrement(channel);
                                        long retrySize = ChannelConstants.SEGMENT_SIZE;
                                        long retryId = retryIndex / retrySize;
                                        int retryCell = (int) (retryIndex % retrySize);
                                        if (retrySegment.id != retryId) {
                                            CellSegment found = channel.findSegment(retryId, retrySegment);
                                            if (found == null) {
                                                continue;
                                            }
                                            retrySegment = found;
                                        }
                                        Object retryState = channel.tryReceiveCell(retrySegment, retryCell, retryIndex, this);
                                        if (retryState == ChannelConstants.SUSPEND) {
                                            onCancelled(retrySegment, retryCell);
                                            break suspended;
                                        }
                                        if (retryState == ChannelConstants.FAILED) {
                                            if (retryIndex < channel.sendersCount()) {
                                                retrySegment.cleanPrev();
                                            }
                                            continue;
                                        }
                                        if (retryState == ChannelConstants.SUSPEND_NO_WAITER) {
                                            // A waiter was passed, so SUSPEND_NO_WAITER is treated
                                            // as impossible here.
                                            throw new IllegalStateException("unexpected");
                                        }
                                        // Element taken on a retry: earlier segments are unlinked,
                                        // the element is stored, and the task is resumed with
                                        // TRUE.
                                        retrySegment.cleanPrev();
                                        this.result = retryState;
                                        this.continuation = null;
                                        value = Boolean.TRUE;
                                        resumeMode = task.resumeMode;
                                        break;
                                    }
                                } else {
                                    current.cleanPrev();
                                    this.result = waitState;
                                    this.continuation = null;
                                    value = Boolean.TRUE;
                                    resumeMode = task.resumeMode;
                                }
                                // Resumes the task directly with TRUE using its own resume mode,
                                // because the element arrived without suspending.
                                task.resumeWithMode(value, resumeMode, null);
                            }
                        } catch (Throwable th) {
                            // Any throwable raised while the task is held releases it before
                            // propagating.
                            task.release();
                            throw th;
                        }
                    }
                    // Returns whatever the task reports as its result, which covers both the
                    // suspended path and the already-resumed paths.
                    return task.getResult();
                }
                // Element taken on the first try: no task is created, and result holds the
                // element.
                current.cleanPrev();
                this.result = state;
                return Boolean.TRUE;
            }
        } catch (Throwable thrown) {
            // Rethrows close failures and other throwables as they are, checked ones included,
            // without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type exists only so callers can write throw; this line
        // always throws instead of returning.
        throw (T) thrown;
    }
}
