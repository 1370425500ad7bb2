package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class ArrayBuilder {
    public Object[] contents;
    public int size;
    public boolean needsCopy;

    // The second argument selects which checker validates the initial capacity.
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

    public static int expandCapacity(int i, int i2) {
        if (i2 < 0) {
            throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        }
        if (i2 <= i) {
            return i;
        }
        int i3 = i + (i >> 1) + 1;
        if (i3 < i2) {
            i3 = Integer.highestOneBit(i2 - 1) << 1;
        }
        return i3 < 0 ? Integer.MAX_VALUE : i3;
    }

    public static int newCapacity(int i, int i2) {
        if (i2 < 0) {
            throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        }
        if (i2 <= i) {
            return i;
        }
        int i3 = i + (i >> 1) + 1;
        if (i3 < i2) {
            int highestOneBit = Integer.highestOneBit(i2 - 1);
            i3 = highestOneBit + highestOneBit;
        }
        return i3 < 0 ? Integer.MAX_VALUE : i3;
    }

    public void add(Object obj) {
        obj.getClass();
        ensureCapacity(1);
        this.contents[this.size] = obj;
        this.size++;
    }

    public void addAll(List list) {
        if (list != null) {
            ensureCapacity(list.size());
            if (list instanceof CopyableCollection) {
                CopyableCollection copyableList = (CopyableCollection) list;
                this.size = copyableList.copyTo(this.size, this.contents);
                return;
            }
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            addOne(it.next());
        }
    }

    public void addNonNull(Object obj) {
        obj.getClass();
        growIfNeeded(1);
        Object[] current = this.contents;
        int i = this.size;
        this.size = i + 1;
        current[i] = obj;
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
        for (Object obj : iterable) {
            addItem(obj);
        }
    }

    public void ensureCapacity(int needed) {
        Object[] current = this.contents;
        int newLength = expandCapacity(current.length, this.size + needed);
        if (newLength > current.length || this.needsCopy) {
            this.contents = Arrays.copyOf(this.contents, newLength);
            this.needsCopy = false;
        }
    }

    public abstract ArrayBuilder addItem(Object obj);

    public abstract ArrayBuilder addOne(Object obj);

    public void growIfNeeded(int needed) {
        Object[] current = this.contents;
        int newLength = newCapacity(current.length, this.size + needed);
        if (newLength > current.length || this.needsCopy) {
            this.contents = Arrays.copyOf(this.contents, newLength);
            this.needsCopy = false;
        }
    }
}
