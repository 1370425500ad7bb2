/*
 * Base of the array-backed immutable lists (ObjectArrayImmutableList, SmallImmutableArray): the
 * backing array, its used range, and a bulk copy into another array.
 */
package unnamed;

import java.util.AbstractList;

public abstract class ImmutableCollectionBase extends AbstractList {
    public final int kind;

    public ImmutableCollectionBase(int kind) {
        this.kind = kind;
    }

    public abstract int copyIntoArray(Object[] dest);

    public abstract Object[] internalArray();

    public abstract int internalOffset();

    public abstract int internalLength();
}
