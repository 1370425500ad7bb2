/*
 * Keeps the full array, and passes a copy of its first 25 bytes to the parent class.
 */
package unnamed;

import java.util.Arrays;

public final class FixedLengthBytes extends BytesWrapper {
    public final byte[] bytes;

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }

    public FixedLengthBytes(byte[] bytes) {
        // copyOfRange pads with zero bytes when bytes is shorter than 25.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }
}
