/*
 * A wrapped remote object handed across the ads SDK binder (IObjectWrapper).
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface ObjectWrapper extends IInterface {
    static ObjectWrapper of(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder == null ? null : () -> binder;
    }
}
