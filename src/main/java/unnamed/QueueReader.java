package unnamed;

/** Reads fields of the given width from a ByteQueue. */
public final class QueueReader {
    public final ByteQueue queue;
    public final int width;

    public QueueReader(ByteQueue queue, int width) {
        this.queue = queue;
        this.width = width;
    }
}
