package unnamed;

import android.os.IBinder;

/** Proxy of a Play Services service interface. */
public class OV extends BinderProxyBase {
    public OV(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }
}
