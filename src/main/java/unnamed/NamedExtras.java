/*
 * Parcelable pairing a name with a Bundle. writeToParcel stores them as numbered fields 1 and 2
 * inside an object header that beginObject opens and finishObject closes.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class NamedExtras extends ParcelableBase {
    public static final Parcelable.Creator<NamedExtras> CREATOR = new ParcelCreator(24);
    public final Bundle extras;
    public final String name;

    public NamedExtras(String name, Bundle extras) {
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishObject needs the position returned here to complete the header.
        int startPos = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeString(dest, 1, this.name);
        ParcelWriter.writeBundle(dest, 2, this.extras);
        ParcelWriter.finishObject(dest, startPos);
    }
}
