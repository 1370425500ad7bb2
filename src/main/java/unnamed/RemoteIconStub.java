/*
 * Turns a binder from the ads SDK into a RemoteIconItem when it is one in this process.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteIconStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdIcon";

    public static RemoteIconItem asInterface(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof RemoteIconItem ? (RemoteIconItem) local : null;
    }
}
