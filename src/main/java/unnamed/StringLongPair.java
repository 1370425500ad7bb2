/*
 * An immutable label with a millisecond offset; the no-argument form gives a null label and an
 * offset of -1.
 */
package unnamed;

public final class StringLongPair {

    public final String label;
    public final long offsetMs;

    public StringLongPair() {
        this.label = null;
        this.offsetMs = -1L;
    }

    public StringLongPair(String label, long offsetMs) {
        this.label = label;
        this.offsetMs = offsetMs;
    }
}
