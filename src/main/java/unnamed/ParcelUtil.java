/*
 * Wraps Parcel.writeStrongBinder so callers write a binder through one helper.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** Parcel writing helpers. */
public final class ParcelUtil {
    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
