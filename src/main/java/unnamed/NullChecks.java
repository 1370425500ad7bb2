/*
 * Argument checks: throws NullPointerException for a null reference.
 */
package unnamed;

public final class NullChecks {
    /**
     * Returns its argument unchanged, so a check and an assignment fit in one expression.
     */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    /**
     * Works like the one-argument form, but the caller's message becomes the exception text.
     */
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
