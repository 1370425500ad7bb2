/*
 * Turns a binder from the ads SDK into a RemoteImage when it is one in this process.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteImageStub {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.formats.client.INativeAdImage";

    public static RemoteImage asInterface(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof RemoteImage ? (RemoteImage) local : null;
    }
}
