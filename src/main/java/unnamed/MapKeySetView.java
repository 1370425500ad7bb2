package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView implements Set {
    public final U4 map;

    public MapKeySetView(U4 map) {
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
        aK arrayMap = this.map;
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
        if (o instanceof Set) {
            Set set = (Set) o;
            try {
                if (this.map.q == set.size()) {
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
        aK arrayMap = this.map;
        for (int index = arrayMap.q - 1; index >= 0; index--) {
            Object key = arrayMap.h(index);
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
        return new R4(this.map, 0);
    }

    @Override
    public final boolean remove(Object o) {
        aK arrayMap = this.map;
        int index = arrayMap.e(o);
        if (index < 0) {
            return false;
        }
        arrayMap.j(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection c) {
        aK arrayMap = this.map;
        int sizeBefore = arrayMap.q;
        Iterator it = c.iterator();
        while (it.hasNext()) {
            arrayMap.remove(it.next());
        }
        return sizeBefore != arrayMap.q;
    }

    @Override
    public final boolean retainAll(Collection c) {
        aK arrayMap = this.map;
        int sizeBefore = arrayMap.q;
        for (int index = sizeBefore - 1; index >= 0; index--) {
            if (!c.contains(arrayMap.h(index))) {
                arrayMap.j(index);
            }
        }
        return sizeBefore != arrayMap.q;
    }

    @Override
    public final int size() {
        return this.map.q;
    }

    @Override
    public final Object[] toArray() {
        aK arrayMap = this.map;
        int count = arrayMap.q;
        Object[] result = new Object[count];
        for (int index = 0; index < count; index++) {
            result[index] = arrayMap.h(index);
        }
        return result;
    }

    @Override
    public final Object[] toArray(Object[] dest) {
        return this.map.m(0, dest);
    }
}
