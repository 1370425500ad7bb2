/*
 * State and argument checks (media3 Assertions).
 */
package unnamed;

import androidx.media3.common.util.Assertions;

/**
 * Delegates each check to the matching media3 Assertions method, so a false expression fails
 * there, not here.
 */
public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
