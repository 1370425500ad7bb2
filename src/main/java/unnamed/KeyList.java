/*
 * Fixed list of keys over the given varargs array; size is its length and get indexes it directly.
 */
package unnamed;

/** A fixed list of keys. */
public final class KeyList {
    public final Object[] items;
    public final int size;

    public KeyList(Object... items) {
        this.items = items;
        this.size = items.length;
    }

    public Object get(int index) {
        return items[index];
    }
}
