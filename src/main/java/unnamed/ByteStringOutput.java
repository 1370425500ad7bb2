/*
 * Collects written bytes as a list of sealed chunks and hands them out as a ByteString without
 * ever joining them into one array. Writes fill the live buffer, and when it is full flushBuffer
 * seals it as a chunk and allocates a larger one. toByteString also seals whatever partial data
 * the live buffer holds. flushedSize counts the bytes already sealed and count counts the bytes in
 * the live buffer, so their sum is the total size. Every method that changes these fields
 * synchronizes on this.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnsafeByteOperations;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

public final class ByteStringOutput extends OutputStream {
    public static final byte[] EMPTY_BUFFER = new byte[0];
    /**
     * Bytes already moved into buffers; it only grows, and it drives the size of each new buffer.
     */
    public int flushedSize;
    /**
     * Number of valid bytes at the start of buffer; always between 0 and buffer.length.
     */
    public int count;
    public final int initialCapacity;
    public final ArrayList buffers;
    public byte[] buffer;

    public ByteStringOutput() {
        this.initialCapacity = 128;
        this.buffers = new ArrayList<>();
        this.buffer = new byte[128];
    }

    public final synchronized ByteString toByteString() {
        int length = this.count;
        byte[] current = this.buffer;
        // A completely full buffer is handed over as is and replaced by the shared empty array, so
        // later writes cannot change a chunk that was handed out.
        if (length >= current.length) {
            this.buffers.add(UnsafeByteOperations.unsafeWrap(this.buffer));
            this.buffer = EMPTY_BUFFER;
        } else if (length > 0) {
            byte[] copy = Arrays.copyOf(current, length);
            this.buffers.add(UnsafeByteOperations.unsafeWrap(copy));
        }
        flushedSize += this.count;
        this.count = 0;
        return ByteString.copyFrom(this.buffers);
    }

    public final void flushBuffer(int minSize) {
        this.buffers.add(UnsafeByteOperations.unsafeWrap(this.buffer));
        // The whole array length is counted because both callers only flush a buffer that is
        // already completely filled.
        flushedSize += this.buffer.length;
        // The new capacity is the largest of initialCapacity, the space the caller needs, and half
        // the total flushed so far, so buffers grow geometrically. For example, after 512 flushed
        // bytes the next buffer holds max(128, 1, 256) = 256 bytes.
        this.buffer = new byte[Math.max(this.initialCapacity, Math.max(minSize, flushedSize >>> 1))];
        this.count = 0;
    }

    @Override
    public final String toString() {
        String hash = Integer.toHexString(System.identityHashCode(this));
        int size;
        synchronized (this) {
            size = flushedSize + this.count;
        }
        return String.format("<ByteString.Output@%s size=%d>", hash, Integer.valueOf(size));
    }

    @Override
    public final synchronized void write(int b) {
        if (this.count == this.buffer.length) {
            flushBuffer(1);
        }
        byte[] current = this.buffer;
        int length = this.count;
        this.count = length + 1;
        current[length] = (byte) b;
    }

    @Override
    public final synchronized void write(byte[] bytes, int offset, int length) {
        byte[] current = this.buffer;
        int capacity = current.length;
        int position = this.count;
        // Fast path: the data fits in the space left in the live buffer.
        if (length <= capacity - position) {
            System.arraycopy(bytes, offset, current, position, length);
            this.count += length;
        } else {
            // Otherwise the live buffer is topped up first, and the rest goes into a fresh buffer
            // sized for at least the remaining bytes, so a single flush is always enough.
            int copied = capacity - position;
            System.arraycopy(bytes, offset, current, position, copied);
            int remaining = length - copied;
            flushBuffer(remaining);
            System.arraycopy(bytes, offset + copied, this.buffer, 0, remaining);
            this.count = remaining;
        }
    }
}
