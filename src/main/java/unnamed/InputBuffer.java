/*
 * A decoder input buffer (media3 DecoderInputBuffer): sample bytes, time and flags.
 */
package unnamed;

import java.nio.ByteBuffer;

public class InputBuffer {
    public final int bufferReplacementMode;
    public ByteBuffer data;
    public int flags;
    public long timeUs;
    public long sampleTimeUs;

    public InputBuffer(int bufferReplacementMode) {
        this.bufferReplacementMode = bufferReplacementMode;
    }

    /**
     * True only when every bit of flag is set, so a mask with several bits needs all of them, not
     * just one.
     */
    public final boolean hasFlag(int flag) {
        return (this.flags & flag) == flag;
    }

    public final void addFlag(int flag) {
        this.flags |= flag;
    }

    public void clear() {
        this.flags = 0;
        if (this.data != null) {
            this.data.clear();
        }
    }

    /**
     * Despite the name, this always replaces data with a fresh buffer of exactly length bytes and
     * drops any earlier contents.
     */
    public final void ensureCapacity(int length) {
        this.data = ByteBuffer.allocate(length);
    }

    public final void ensureSpaceForWrite(int length) {
        ByteBuffer current = this.data;
        if (current == null) {
            this.data = ByteBuffer.allocate(length);
            return;
        }
        int position = current.position();
        // Grows only when the bytes already written plus length do not fit; for example, position
        // 10, length 20 and capacity 64 return at once.
        if (current.capacity() >= position + length) {
            return;
        }
        ByteBuffer grown = ByteBuffer.allocate(position + length);
        // flip limits the old buffer to its written bytes, so put copies only those and leaves
        // grown positioned right after them.
        current.flip();
        grown.put(current);
        this.data = grown;
    }
}
