package unnamed;

import android.util.SparseBooleanArray;

public final class KeyWrapper {
    public final SparseBooleanArrayWrapper value;

    static {
        new SparseBooleanArray();
        CheckUtils.checkArgument(!false);
        MediaUtil.init(0);
    }

    public KeyWrapper(SparseBooleanArrayWrapper sparseBooleanArrayWrapper) {
        this.value = sparseBooleanArrayWrapper;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof KeyWrapper) {
            return this.value.equals(((KeyWrapper) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
