/*
 * Carries a renderer index, a period index and a SparseArray of renderer info together as one
 * unit. The array is stored as given.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseEntryHolder {
    public final int rendererIndex;
    public final int periodIndex;
    public final SparseArray rendererInfo;

    public SparseEntryHolder(int rendererIndex, int periodIndex, SparseArray rendererInfo) {
        this.rendererIndex = rendererIndex;
        this.periodIndex = periodIndex;
        this.rendererInfo = rendererInfo;
    }
}
