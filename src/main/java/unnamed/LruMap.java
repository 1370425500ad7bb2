package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Evicts the eldest entry once more than four entries are held.
 */
public final class LruMap extends LinkedHashMap {
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return size() > 4;
    }

    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
