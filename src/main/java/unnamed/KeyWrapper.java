/*
 * Wraps a SparseBooleanArrayWrapper so it can act as a value-based key: equality compares the
 * wrapped flags of two KeyWrapper instances, and the hash code is taken from the same flags.
 */
package unnamed;

import android.util.SparseBooleanArray;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class KeyWrapper {
    public final SparseBooleanArrayWrapper flags;

    static {
        new SparseBooleanArray();
        Assertions.checkArgument(!false);
        Util.intToStringMaxRadix(0);
    }

    public KeyWrapper(SparseBooleanArrayWrapper flags) {
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof KeyWrapper) {
            return this.flags.equals(((KeyWrapper) obj).flags);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.flags.hashCode();
    }
}
