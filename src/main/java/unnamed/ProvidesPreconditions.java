/*
 * Ads SDK precondition helper.
 */
package unnamed;

public final class ProvidesPreconditions {
    public static void ensureNotNull(Object value) {
        // Throws NullPointerException with a fixed message when the value is null; otherwise it
        // returns normally.
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
