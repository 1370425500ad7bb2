/*
 * Holds a fixed byte array reference; the array's contents stay mutable.
 */
package unnamed;

public class ByteArrayBody {
    public final byte[] bytes;

    public ByteArrayBody(byte[] bytes) {
        this.bytes = bytes;
    }
}
