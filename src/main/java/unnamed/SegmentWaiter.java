/*
 * A waiter parked in a channel cell; told when its cell is cancelled.
 */
package unnamed;

public interface SegmentWaiter {
    void onCancelled(CellSegment segment, int index);
}
