/*
 * Wraps a SparseBooleanArray so that wrappers compare and hash by its contents. Below SDK 24 it
 * uses hand-written key-only logic; from SDK 24 on it delegates to the array's own equals and
 * hashCode.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

public final class SparseBooleanArrayWrapper {
    public final SparseBooleanArray flags;

    public SparseBooleanArrayWrapper(SparseBooleanArray flags) {
        this.flags = flags;
    }

    /**
     * Bounds-checks the index against the array size before returning the key at that position.
     */
    public final int getKey(int index) {
        SparseBooleanArray sparseBooleanArray = this.flags;
        Assertions.checkIndex(index, 0, sparseBooleanArray.size());
        return sparseBooleanArray.keyAt(index);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SparseBooleanArrayWrapper)) {
            return false;
        }
        SparseBooleanArrayWrapper sparseBooleanArrayWrapper = (SparseBooleanArrayWrapper) other;
        // On the old-SDK path, two wrappers are equal when they have the same size and the same
        // keys in the same positions. The boolean values are not compared.
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            if (this.flags.size() != sparseBooleanArrayWrapper.flags.size()) {
                return false;
            }
            for (int i = 0; i < this.flags.size(); i++) {
                if (getKey(i) != sparseBooleanArrayWrapper.getKey(i)) {
                    return false;
                }
            }
            return true;
        }
        return this.flags.equals(sparseBooleanArrayWrapper.flags);
    }

    @Override
    public final int hashCode() {
        // Hash example for keys {3, 7}: it starts at size 2, then 2*31+3 = 65, then 65*31+7 =
        // 2022. Like equals, it ignores the values.
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            int size = this.flags.size();
            for (int i = 0; i < this.flags.size(); i++) {
                size = (size * 31) + getKey(i);
            }
            return size;
        }
        return this.flags.hashCode();
    }
}
