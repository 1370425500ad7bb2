/*
 * Read-only list over the first count slots of an array, starting at index 0. The array is kept
 * without copying, so the array given to the constructor must stay unchanged.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class SmallImmutableArray extends ImmutableCollectionBase {
    public static final SmallImmutableArray EMPTY = new SmallImmutableArray(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int count;

    public SmallImmutableArray(int count, Object[] elements) {
        super(1);
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        // Writes the count elements to the start of the target and returns how many were written.
        // A target shorter than count makes arraycopy throw.
        System.arraycopy(this.elements, 0, dest, 0, this.count);
        return this.count;
    }

    @Override
    public final int internalLength() {
        return this.count;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against count, and a null element throws rather than being
        // returned.
        Preconditions.checkElementIndex(index, this.count);
        Object element = this.elements[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
