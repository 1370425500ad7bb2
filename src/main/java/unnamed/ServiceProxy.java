package unnamed;

import android.os.IBinder;

/** Proxy of a Play Services service interface. */
public class ServiceProxy extends BinderProxyBase {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
