/*
 * Client side of a bound Custom Tabs service: newSession is transaction 3 of ICustomTabsService.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SessionServiceProxy implements ICustomTabsService {
    public final IBinder remote;

    public SessionServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Writes the callback as a strong binder in transaction 3 and returns true when the reply int
     * is nonzero; readException rethrows a remote failure before the int is read, and the finally
     * block recycles both parcels in every case.
     */
    public boolean newSession(SessionCallbackWrapper callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(callback);
            remote.transact(3, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
