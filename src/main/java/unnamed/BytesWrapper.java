/*
 * A byte string compared and hashed by its first bytes (the identifying prefix given at
 * construction).
 */
package unnamed;

import java.util.Arrays;

public abstract class BytesWrapper {
    public final byte[] prefix;

    public BytesWrapper(byte[] prefix) {
        this.prefix = prefix;
    }

    public abstract byte[] getBytes();

    @Override
    public boolean equals(Object other) {
        return other instanceof BytesWrapper && Arrays.equals(this.prefix, ((BytesWrapper) other).prefix);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.prefix);
    }
}
