/*
 * Presents the keys of an ArrayMap as a live Set. Reads and removals go straight through to the
 * map, so removing a key here also drops its value there, while add and addAll throw because a key
 * cannot be added without a value. Equality and hashing follow the java.util.Set contract: equal
 * means same size with every element present, and the hash is the sum of key hashes.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView implements Set {
    public final ArrayMap map;

    public MapKeySetView(ArrayMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return this.map.containsKey(o);
    }

    @Override
    public final boolean containsAll(Collection c) {
        SimpleArrayMap arrayMap = this.map;
        Iterator it = c.iterator();
        while (it.hasNext()) {
            if (!arrayMap.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // containsAll on a foreign set can throw if the map rejects its elements; such sets are
        // treated as unequal rather than letting the exception escape.
        if (o instanceof Set) {
            Set set = (Set) o;
            try {
                if (this.map.size() == set.size()) {
                    if (containsAll(set)) {
                        return true;
                    }
                }
            } catch (NullPointerException ignored) {
            } catch (ClassCastException ignored) {
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int sum = 0;
        SimpleArrayMap arrayMap = this.map;
        // A null key adds 0, matching the Set hash contract; e.g. keys with hashes 3 and 5 plus
        // null give 8.
        for (int index = arrayMap.size() - 1; index >= 0; index--) {
            Object key = arrayMap.keyAt(index);
            sum += key == null ? 0 : key.hashCode();
        }
        return sum;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Iteration is delegated to the map's own key set, so removal through the iterator also
        // affects the map.
        return this.map.keySet().iterator();
    }

    @Override
    public final boolean remove(Object o) {
        SimpleArrayMap arrayMap = this.map;
        int index = arrayMap.indexOfKey(o);
        if (index < 0) {
            return false;
        }
        arrayMap.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection c) {
        SimpleArrayMap arrayMap = this.map;
        int sizeBefore = arrayMap.size();
        Iterator it = c.iterator();
        while (it.hasNext()) {
            arrayMap.remove(it.next());
        }
        // Reports a change by comparing sizes, so true means at least one listed key was present
        // and removed.
        return sizeBefore != arrayMap.size();
    }

    @Override
    public final boolean retainAll(Collection c) {
        SimpleArrayMap arrayMap = this.map;
        int sizeBefore = arrayMap.size();
        // Walks backwards so removeAt never shifts an entry not yet visited; e.g. with three keys,
        // removing index 2 leaves indices 0 and 1 in place.
        for (int index = sizeBefore - 1; index >= 0; index--) {
            if (!c.contains(arrayMap.keyAt(index))) {
                arrayMap.removeAt(index);
            }
        }
        return sizeBefore != arrayMap.size();
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Object[] toArray() {
        SimpleArrayMap arrayMap = this.map;
        int count = arrayMap.size();
        Object[] result = new Object[count];
        for (int index = 0; index < count; index++) {
            result[index] = arrayMap.keyAt(index);
        }
        return result;
    }

    @Override
    public final Object[] toArray(Object[] dest) {
        // Delegates to the map's key set so sizing and filling the caller's array follow the
        // standard toArray rules.
        return this.map.keySet().toArray(dest);
    }
}
