/*
 * A buffered channel's receive side: cells in linked segments, indexed by the senders and receivers
 * counters; the top bit of the send state marks the channel closed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class QueueChannel {
    public static final AtomicReferenceFieldUpdater RECEIVE_SEGMENT = AtomicReferenceFieldUpdater.newUpdater(QueueChannel.class, Object.class, "receiveSegment");
    public static final AtomicLongFieldUpdater SEND_STATE = AtomicLongFieldUpdater.newUpdater(QueueChannel.class, "sendState");
    public static final AtomicLongFieldUpdater RECEIVERS = AtomicLongFieldUpdater.newUpdater(QueueChannel.class, "receivers");
    /**
     * Bit 60 marks the channel closed, and the lower 60 bits count senders: CLOSED_BIT | 7 means
     * closed after 7 sends.
     */
    public static final long CLOSED_BIT = 1L << 60;
    public volatile Object receiveSegment = new CellSegment(0, null);
    public volatile long sendState;
    public volatile long receivers;
    public Throwable closeCause;

    public boolean isClosed(long state, boolean forReceive) {
        // For receivers, the channel counts as closed only once the receivers have caught up with
        // the send count, so buffered elements can still be taken. With 7 sent and 5 received,
        // isClosed(state, true) is false.
        return (state & CLOSED_BIT) != 0 && (!forReceive || RECEIVERS.get(this) >= (state & (CLOSED_BIT - 1)));
    }

    public long sendersCount() {
        return SEND_STATE.get(this) & (CLOSED_BIT - 1);
    }

    public Throwable receiveFailure() {
        return closeCause;
    }

    public CellSegment findSegment(long id, CellSegment start) {
        CellSegment segment = start;
        while (segment.id < id) {
            // Missing segments are created on the way and linked to the previous one, so the walk
            // reaches any larger id.
            if (segment.next == null) segment.next = new CellSegment(segment.id + 1, segment);
            segment = segment.next;
        }
        // receiveSegment moves to the last segment reached, even when the ids do not match.
        RECEIVE_SEGMENT.set(this, segment);
        // Returns null when start is already past the requested id.
        return segment.id == id ? segment : null;
    }

    public Object tryReceiveCell(CellSegment segment, int index, long receiver, Object waiter) {
        Object element = segment.cells[index];
        // A receiver at or past the send count, or an empty cell, suspends. With no waiter it
        // returns SUSPEND_NO_WAITER and stores nothing; otherwise the waiter is parked in the
        // cell.
        if (receiver >= sendersCount() || element == null) {
            if (waiter == null) return ChannelConstants.SUSPEND_NO_WAITER;
            segment.cells[index] = waiter;
            return ChannelConstants.SUSPEND;
        }
        // A cell already holding a SegmentWaiter gives FAILED and is left as it is.
        if (element instanceof SegmentWaiter) return ChannelConstants.FAILED;
        // The cell is cleared, so each element is handed to only one receiver.
        segment.cells[index] = null;
        return element;
    }
}
