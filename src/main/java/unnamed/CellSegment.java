/*
 * A segment of SEGMENT_SIZE channel cells, linked to the next one.
 */
package unnamed;

public final class CellSegment {
    public final long id;
    public final Object[] cells = new Object[(int) ChannelConstants.SEGMENT_SIZE];
    public CellSegment prev;
    public CellSegment next;

    public CellSegment(long id, CellSegment prev) {
        this.id = id;
        this.prev = prev;
    }

    public void cleanPrev() {
        prev = null;
    }
}
