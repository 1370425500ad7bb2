/*
 * Holds a pool as an ArrayDeque, created empty with each instance.
 */
package unnamed;

import java.util.ArrayDeque;

public class LockPool {
    public final ArrayDeque pool = new ArrayDeque();

    public LockPool(int kind) {
    }
}
