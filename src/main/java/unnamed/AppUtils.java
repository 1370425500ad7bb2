/*
 * Two helpers: a new plain Object, and a state check that throws IllegalStateException without a
 * message.
 */
package unnamed;

/* Small shared helpers. */
public final class AppUtils {
    public static Object createDefault() {
        return new Object();
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
