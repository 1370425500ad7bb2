/*
 * Holds one boolean and writes it to a Parcel as a framed object: ParcelWriter opens a header, one
 * int field is written, and a closing call receives the start position returned by the opening
 * call. Equality and hashing use only that boolean.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends ParcelableBase {
    public final boolean enabled;

    public BooleanParcelable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable)) {
            return false;
        }

        BooleanParcelable other = (BooleanParcelable) obj;
        return this.enabled == other.enabled;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of a one-element array yields 31 plus Boolean.hashCode, so true gives 31
        // + 1231 = 1262 and false gives 31 + 1237 = 1268.
        return Arrays.hashCode(new Object[]{this.enabled});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.finishObject(parcel, headerStart);
    }

    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new ParcelCreator(19);
}
