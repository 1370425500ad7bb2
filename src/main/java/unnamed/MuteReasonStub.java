/*
 * Binder stub that serves a mute reason's id and text over IPC. asInterface returns the in-process
 * object when the binder belongs to this process, and otherwise wraps the binder in a proxy that
 * uses the same interface descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class MuteReasonStub extends BinderStub implements MuteReason {
    public final String reasonId;
    public final String reasonText;

    public MuteReasonStub(String reasonId, String reasonText) {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        this.reasonId = reasonId;
        this.reasonText = reasonText;
    }

    @Override
    public final String getReasonId() {
        return this.reasonId;
    }

    @Override
    public final String getReasonText() {
        return this.reasonText;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Transaction 1 returns the reason id and transaction 2 returns the text, each written
        // after a no-exception marker. Any other code returns false, which leaves the call
        // unhandled.
        if (code == 1) {
            reply.writeNoException();
            reply.writeString(this.reasonId);
            return true;
        } else if (code != 2) {
            return false;
        } else {
            reply.writeNoException();
            reply.writeString(this.reasonText);
            return true;
        }
    }

    public static MuteReason asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        // A local object that implements MuteReason is returned directly, so calls inside the same
        // process skip parceling.
        if (queryLocalInterface instanceof MuteReason) {
            return (MuteReason) queryLocalInterface;
        }
        return new MuteReasonProxy(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason", 3);
    }
}
