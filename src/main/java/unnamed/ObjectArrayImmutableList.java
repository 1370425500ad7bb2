/*
 * Read-only list over the first count slots of an array, always starting at offset 0. The
 * constructor keeps the caller's array without copying it, so that array must not change
 * afterwards.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class ObjectArrayImmutableList extends ImmutableCollectionBase {
    public static final ObjectArrayImmutableList EMPTY = new ObjectArrayImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int count;

    public ObjectArrayImmutableList(int count, Object[] elements) {
        super(0);
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        // The target must hold at least count slots or arraycopy throws. The method returns count,
        // for example 3 for a three-element list.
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
        // Bounds come from count, not from the array length, and a null slot throws instead of
        // being returned.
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
