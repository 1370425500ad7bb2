/*
 * A value kept by SizedLruCache with the weight it was stored at.
 */
package unnamed;

public final class WeightedEntry {
    public final Object value;
    public final int size;

    public WeightedEntry(Object value, int size) {
        this.value = value;
        this.size = size;
    }
}
