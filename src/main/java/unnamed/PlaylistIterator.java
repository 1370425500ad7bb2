/*
 * An iterator over no entries (Guava's empty list iterator).
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class PlaylistIterator implements Iterator {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
