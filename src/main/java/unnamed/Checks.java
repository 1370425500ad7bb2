/*
 * A state check that throws IllegalStateException when false (media3 Assertions.checkState).
 */
package unnamed;

import androidx.media3.common.util.Assertions;

public final class Checks {
    private Checks() {
    }

    public static void check(boolean expression) {
        Assertions.checkState(expression);
    }
}
