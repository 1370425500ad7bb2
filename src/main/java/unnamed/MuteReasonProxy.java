/*
 * Proxy of a remote IMuteThisAdReason: calls 1 and 2 answer the reason id and text.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each getter sends the parcel from obtainParcel under its transaction code and reads a single
 * string from the reply.
 */
public final class MuteReasonProxy extends BinderProxyBase implements MuteReason {
    public MuteReasonProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }

    @Override
    public IBinder asBinder() {
        // Returns the remote binder kept by the base class.
        return this.remote;
    }

    @Override
    public String getReasonId() throws RemoteException {
        Parcel reply = transactForReply(obtainParcel(), 1);
        String value = reply.readString();
        // The reply is recycled only after the string has been read from it.
        reply.recycle();
        return value;
    }

    @Override
    public String getReasonText() throws RemoteException {
        Parcel reply = transactForReply(obtainParcel(), 2);
        String value = reply.readString();
        reply.recycle();
        return value;
    }
}
