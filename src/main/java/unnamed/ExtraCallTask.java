/*
 * Sends one binder call that carries an origin, a name and a Bundle, and mode picks which of two
 * transactions is made. The host's binder is checked for null when execute runs, not at
 * construction. It must be a RemoteServiceProxy because of the cast.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public final class ExtraCallTask extends BaseEventTask {
    public final int mode;
    public final ServiceHost host;
    public final String origin;
    public final String name;
    public final Bundle extras;

    public ExtraCallTask(ServiceHost host, String origin, String name, Bundle extras, int mode) {
        super(host, true);
        this.mode = mode;
        this.host = host;
        this.origin = origin;
        this.name = name;
        this.extras = extras;
    }

    @Override
    public final void execute() throws RemoteException {
        // Only mode 0 uses transaction 9. Every other mode, not just 1, falls to default and uses
        // transaction 2.
        switch (mode) {
            case 0:
                RemoteService binder = this.host.binder;
                NullChecks.checkNotNull(binder);
                String origin = this.origin;
                String name = this.name;
                Bundle extras = this.extras;
                RemoteServiceProxy proxy = (RemoteServiceProxy) binder;
                // Values are written as origin, then name, then bundle. A Parcel is read back in
                // write order, so reordering these writes breaks the call.
                Parcel parcel = proxy.obtainParcel();
                parcel.writeString(origin);
                parcel.writeString(name);
                ParcelUtils.writeBundle(parcel, extras);
                proxy.transact(parcel, 9);
                break;
            default:
                long timestamp = this.timestamp;
                RemoteService binder2 = this.host.binder;
                NullChecks.checkNotNull(binder2);
                String origin2 = this.origin;
                String name2 = this.name;
                Bundle extras2 = this.extras;
                RemoteServiceProxy proxy2 = (RemoteServiceProxy) binder2;
                Parcel parcel2 = proxy2.obtainParcel();
                parcel2.writeString(origin2);
                parcel2.writeString(name2);
                ParcelUtils.writeBundle(parcel2, extras2);
                // Two int values of 1 come before the timestamp inherited from BaseEventTask, so
                // this payload is longer than the mode 0 one.
                parcel2.writeInt(1);
                parcel2.writeInt(1);
                parcel2.writeLong(timestamp);
                proxy2.transact(parcel2, 2);
                break;
        }
    }
}
