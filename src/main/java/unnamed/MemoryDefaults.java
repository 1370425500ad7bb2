/*
 * Exposes one int constant, assigned zero in a static initializer.
 */
package unnamed;

import libcore.io.Memory;

public abstract class MemoryDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Class<Memory> cls = Memory.class;
    }
}
