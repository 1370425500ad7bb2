/*
 * An immutable list of stream entries (Guava ImmutableList).
 */
package unnamed;

import java.util.AbstractList;

public class Playlist extends AbstractList {
    /**
     * One shared iterator with no entries, so callers can reuse it instead of creating a new one.
     */
    public static final PlaylistIterator EMPTY_ITERATOR = new PlaylistIterator();
    /**
     * The constructor stores the passed array as is, so later writes to it show up in get and
     * size.
     */
    public final Object[] items;

    public Playlist(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        // An index outside 0..length-1 throws ArrayIndexOutOfBoundsException from the array
        // access.
        return this.items[index];
    }

    @Override
    public int size() {
        return this.items.length;
    }
}
