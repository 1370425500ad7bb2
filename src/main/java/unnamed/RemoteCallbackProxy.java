/*
 * Client-side binder proxy: deliver writes the request into a parcel and sends it as transaction
 * code 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteCallbackProxy extends BinderProxyBase implements RemoteCallbackService {
    public RemoteCallbackProxy(IBinder remote, String descriptor, int kind) { super(remote, descriptor, kind); }
    
    @Override
    public final void deliver(ParcelableRequest request) {
        Parcel data = obtainParcel();
        ParcelUtils.writeValue(data, request);
        transact(data, 1);
    }
}
