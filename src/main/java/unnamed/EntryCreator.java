/*
 * Parcelable.Creator of the metadata entries, by kind: 8 Mp4Timestamp.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * createFromParcel and newArray build Mp4Timestamp instances for every kind value.
 */
public final class EntryCreator implements Parcelable.Creator {
    public final int kind;

    public EntryCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reads the entry back from the parcel through Mp4Timestamp's Parcel constructor.
        return new Mp4Timestamp(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new Mp4Timestamp[size];
    }
}
