/*
 * A Guava Ordering that orders objects by a derived key. Each argument is mapped through
 * keyExtractor, and the resulting keys are compared with the wrapped Ordering. Two instances are
 * equal only when both the extractor and the ordering are equal, and toString follows the
 * Ordering.onResultOf form.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.Ordering;

import java.io.Serializable;
import java.util.Arrays;

public final class KeyedComparator extends Ordering implements Serializable {
    public final Function keyExtractor;
    public final Ordering comparator;

    public KeyedComparator(Function function, Ordering comparator) {
        super();

        this.keyExtractor = function;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        // keyExtractor runs once per argument on every comparison. For example, with a length
        // function and natural order, compare("ab", "c") compares 2 with 1 and returns a positive
        // value.
        return comparator.compare(this.keyExtractor.apply(first), this.keyExtractor.apply(second));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof KeyedComparator) {
            KeyedComparator other = (KeyedComparator) obj;
            return this.keyExtractor.equals(other.keyExtractor) && comparator.equals(other.comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.keyExtractor, this.comparator});
    }

    @Override
    public final String toString() {
        return this.comparator + ".onResultOf(" + this.keyExtractor + ")";
    }
}
