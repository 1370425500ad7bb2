/*
 * The binder a Custom Tabs service calls back on (ICustomTabsCallback stub) for one SessionCallback.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class SessionCallbackWrapper extends Binder implements IInterface {
    public static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";
    public final SessionCallback callback;

    public SessionCallbackWrapper(SessionCallback callback) {
        this.callback = callback;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
