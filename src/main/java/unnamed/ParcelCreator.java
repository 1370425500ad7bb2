/*
 * Parcelable.Creator of the ads SDK parcels, by kind: 19 BooleanParcelable, 24 NamedExtras, 12
 * ParcelableRequest (not read back here). Fields are read by id from the SafeParcel frame that
 * ParcelWriter writes; unknown ids are skipped.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Kind 12 has no reader, so asking for one throws instead of building the wrong type.
        if (this.kind == 12) {
            throw new UnsupportedOperationException("ads request parcels are only written");
        }
        // The object header's id is read and ignored. The next int is the object's byte length, so
        // end marks where its fields stop.
        int frame = parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        boolean enabled = false;
        String name = null;
        Bundle extras = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // A field header keeps its size in the top 16 bits and its id in the low 16. A size of
            // 0xFFFF means the real size follows as its own int. For example, header 0x00040001 is
            // id 1 with 4 bytes.
            int size = (header >>> 16) == 0xFFFF ? parcel.readInt() : header >>> 16;
            int next = parcel.dataPosition() + size;
            int id = header & 0xFFFF;
            if (this.kind == 19 && id == 1) {
                enabled = parcel.readInt() != 0;
            } else if (id == 1) {
                name = parcel.readString();
            } else if (id == 2) {
                extras = parcel.readBundle(ParcelUtils.CLASS_LOADER);
            }
            // Jumping to the field's end skips unknown ids and any bytes a reader left unread.
            parcel.setDataPosition(next);
        }
        // Kind 19 gives a BooleanParcelable. Every other kind read here gives NamedExtras, with
        // null for any field that was absent.
        return this.kind == 19 ? new BooleanParcelable(enabled) : new NamedExtras(name, extras);
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 12:
                return new ParcelableRequest[size];
            case 19:
                return new BooleanParcelable[size];
            default:
                return new NamedExtras[size];
        }
    }
}
