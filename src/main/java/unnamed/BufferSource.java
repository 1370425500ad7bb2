/*
 * The bytes boxes are parsed from, and the read position in them.
 */
package unnamed;

import java.nio.ByteBuffer;

public class BufferSource {
    public ByteBuffer buffer;

    public BufferSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public long position() {
        return this.buffer.position();
    }
}
