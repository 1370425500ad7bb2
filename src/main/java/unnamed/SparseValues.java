/*
 * Stores long keys and values in parallel arrays in insertion order. Slots holding DELETED are
 * dropped by gc when the garbage flag is set, which size, valueAt and put each run first.
 */
package unnamed;

import java.util.Arrays;

/** Long-keyed sparse values with lazy deletion (LongSparseArray shape). */
public final class SparseValues {
    public static final Object DELETED = new Object();
    public long[] keys = new long[0];
    public Object[] values = new Object[0];
    public int size;
    public boolean garbage;

    public int size() {
        gc();
        return size;
    }

    public Object valueAt(int index) {
        gc();
        return values[index];
    }

    public void put(long key, Object value) {
        gc();
        // Grows both arrays by exactly one per put, with no sorting or duplicate-key check.
        keys = Arrays.copyOf(keys, size + 1);
        values = Arrays.copyOf(values, size + 1);
        keys[size] = key;
        values[size] = value;
        size++;
    }

    private void gc() {
        if (!garbage) {
            return;
        }
        int kept = 0;
        for (int i = 0; i < size; i++) {
            if (values[i] != DELETED) {
                keys[kept] = keys[i];
                values[kept] = values[i];
                kept++;
            }
        }
        for (int i = kept; i < size; i++) {
            values[i] = null;
        }
        size = kept;
        garbage = false;
    }
}
