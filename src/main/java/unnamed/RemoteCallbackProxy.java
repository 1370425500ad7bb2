package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteCallbackProxy extends BinderProxyBase implements RemoteCallbackService {
    public RemoteCallbackProxy(IBinder remote, String descriptor, int code) { super(remote, descriptor, code); }
    
    @Override
    public final void deliver(ParcelableRequest feedback_report) {
        Parcel data = obtainParcel();
        ParcelUtils.writeValue(data, feedback_report);
        transact(data, 1);
    }
}
