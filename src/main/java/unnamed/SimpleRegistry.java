/*
 * Wraps a raw HashMap created with the given initial capacity.
 */
package unnamed;

import java.util.HashMap;

public class SimpleRegistry {
    public final HashMap entries;

    public SimpleRegistry(int capacity) {
        this.entries = new HashMap(capacity);
    }
}
