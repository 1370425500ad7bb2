/*
 * The paid value of a shown ad: label is the currency code and offsetMs the value in micros. The
 * no-argument form gives a null label and a value of -1.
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
