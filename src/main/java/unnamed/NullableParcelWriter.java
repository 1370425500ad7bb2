package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helper: writes a Parcelable with a presence flag. */
public final class NullableParcelWriter {
    public static void write(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
