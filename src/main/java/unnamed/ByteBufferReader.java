/*
 * A byte array read from the front (media3 ParsableByteArray).
 */
package unnamed;

public final class ByteBufferReader {
    public byte[] data;
    public int position;
    public int limit;

    public ByteBufferReader(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /**
     * Reallocates only when the array is too small, so a larger array keeps its old bytes past the
     * new limit.
     */
    public final void reset(int limit) {
        if (this.data.length < limit) {
            this.data = new byte[limit];
        }
        this.position = 0;
        this.limit = limit;
    }

    public final long readUnsignedInt() {
        byte[] d = this.data;
        int p = this.position;
        this.position = p + 4;
        // Big-endian and masked to long so it never goes negative: bytes FF FF FF FF give
        // 4294967295, and 00 00 01 02 give 258.
        return ((d[p] & 255L) << 24) | ((d[p + 1] & 255L) << 16) | ((d[p + 2] & 255L) << 8) | (d[p + 3] & 255L);
    }
}
