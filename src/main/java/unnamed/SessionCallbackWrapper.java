/*
 * The binder a Custom Tabs service calls back on (ICustomTabsCallback stub) for one CustomTabsCallback.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import androidx.browser.customtabs.CustomTabsCallback;

public final class SessionCallbackWrapper extends Binder implements IInterface {
    public static final String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";
    public final CustomTabsCallback callback;

    public SessionCallbackWrapper(CustomTabsCallback callback) {
        this.callback = callback;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
