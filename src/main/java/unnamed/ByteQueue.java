package unnamed;

/** A fixed-size byte buffer. */
public final class ByteQueue {
    public final byte[] data;

    public ByteQueue(int capacity) {
        this.data = new byte[capacity];
    }
}
