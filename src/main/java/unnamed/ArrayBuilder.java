/*
 * Serves as the base for growable builders that append objects to an Object[] and keep the filled
 * length in size. It has two parallel paths. add and addAll grow through ensureCapacity and
 * expandCapacity and fall back to addOne. addNonNull and addAllIterable grow through growIfNeeded
 * and newCapacity and fall back to addItem. Both capacity functions grow by about half plus one
 * and jump to a power of two when that is too small. needsCopy forces a fresh copy of the array
 * before the next write, even when no growth is needed.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class ArrayBuilder {
    public Object[] contents;
    public int size;
    /**
     * While set, the next ensureCapacity or growIfNeeded copies contents even at an unchanged
     * length, so later writes go into a new array.
     */
    public boolean needsCopy;

    // Both variants check and allocate the initial capacity the same way.
    public ArrayBuilder(int initialCapacity, int variant) {
        switch (variant) {
            case 1:
                AccessCheck.checkNonNegative("initialCapacity", initialCapacity);
                this.contents = new Object[initialCapacity];
                this.size = 0;
                return;
            default:
                AccessCheck.checkNonNegative("initialCapacity", initialCapacity);
                this.contents = new Object[initialCapacity];
                this.size = 0;
                return;
        }
    }

    /**
     * Worked examples: old 10 and min 11 give 10+5+1 = 16. Old 4 and min 20 give 4+2+1 = 7, which
     * is below 20, so highestOneBit(19) = 16 shifted left gives 32. A negative min means
     * size+needed overflowed.
     */
    public static int expandCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        }
        if (minCapacity <= oldCapacity) {
            return oldCapacity;
        }
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        // A sum that overflows to a negative value is capped at Integer.MAX_VALUE.
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }

    /**
     * Gives the same result as expandCapacity but writes the doubling as an addition. For min 20
     * that is 16+16 = 32.
     */
    public static int newCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        }
        if (minCapacity <= oldCapacity) {
            return oldCapacity;
        }
        int capacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (capacity < minCapacity) {
            int highestOneBit = Integer.highestOneBit(minCapacity - 1);
            capacity = highestOneBit + highestOneBit;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }

    public void add(Object element) {
        // getClass() throws NullPointerException on a null element before any slot is used.
        element.getClass();
        ensureCapacity(1);
        this.contents[this.size] = element;
        this.size++;
    }

    public void addAll(List list) {
        if (list != null) {
            ensureCapacity(list.size());
            if (list instanceof CopyableCollection) {
                CopyableCollection copyableList = (CopyableCollection) list;
                // Capacity for list.size() is reserved first. The bulk copy writes from the
                // current size, and its return value becomes the new size.
                this.size = copyableList.copyTo(this.size, this.contents);
                return;
            }
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Falls back to adding one element at a time through the subclass's addOne.
            addOne(it.next());
        }
    }

    public void addNonNull(Object element) {
        element.getClass();
        growIfNeeded(1);
        Object[] current = this.contents;
        int index = this.size;
        this.size = index + 1;
        current[index] = element;
    }

    public void addAllIterable(Iterable iterable) {
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            growIfNeeded(collection.size());
            if (collection instanceof CopyableCollection) {
                CopyableCollection copyableCollection = (CopyableCollection) collection;
                this.size = copyableCollection.copyTo(this.size, this.contents);
                return;
            }
        }
        for (Object element : iterable) {
            addItem(element);
        }
    }

    public void ensureCapacity(int needed) {
        Object[] current = this.contents;
        int newLength = expandCapacity(current.length, this.size + needed);
        // Copies when growth is needed or needsCopy is set. needsCopy is then cleared, so only the
        // first write after it is set pays for the extra copy.
        if (newLength > current.length || this.needsCopy) {
            this.contents = Arrays.copyOf(this.contents, newLength);
            this.needsCopy = false;
        }
    }

    public abstract ArrayBuilder addItem(Object element);

    public abstract ArrayBuilder addOne(Object element);

    public void growIfNeeded(int needed) {
        Object[] current = this.contents;
        int newLength = newCapacity(current.length, this.size + needed);
        if (newLength > current.length || this.needsCopy) {
            this.contents = Arrays.copyOf(this.contents, newLength);
            this.needsCopy = false;
        }
    }
}
