/*
 * Hex digits.
 */
package unnamed;

public final class rQ {
    public static final char[] a = "0123456789abcdef".toCharArray();

    private rQ() {
    }
}
