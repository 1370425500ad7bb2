/*
 * Client side of a binder interface for a native ad view: each method writes its arguments into a
 * parcel from obtainParcel and sends it as a numbered transaction to the remote object. Only
 * getAsset waits for a reply and wraps the binder it gets back; the other methods send one-way
 * through transact and return nothing. The order of writes in each parcel must match what the
 * remote side reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdViewProxy extends BinderProxyBase implements NativeAdViewDelegate {
    public NativeAdViewProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate", 3);
    }

    @Override
    public final ObjectWrapper getAsset(String imageKey) throws android.os.RemoteException {
        Parcel data = obtainParcel();
        data.writeString(imageKey);
        // Transaction 2 is the only one whose reply is read; the returned binder is wrapped as an
        // ObjectWrapper for the caller.
        return ObjectWrapper.of(transactForReply(data, 2));
    }

    @Override
    public final void setVideoController(ObjectWrapper controller) {
        Parcel data = obtainParcel();
        ParcelUtils.writeBinder(data, controller);
        transact(data, 9);
    }

    @Override
    public final void onVideoStart(ObjectWrapper videoCompleteListener) {
        Parcel data = obtainParcel();
        ParcelUtils.writeBinder(data, videoCompleteListener);
        transact(data, 7);
    }

    @Override
    public final void setClickListener(NativeAdClickListener clickListener) {
        Parcel data = obtainParcel();
        ParcelUtils.writeBinder(data, clickListener);
        transact(data, 8);
    }

    @Override
    public final void recordImpression(ObjectWrapper templateData) {
        Parcel data = obtainParcel();
        ParcelUtils.writeBinder(data, templateData);
        transact(data, 3);
    }

    @Override
    public final void setAsset(ObjectWrapper templateView, String key) {
        Parcel data = obtainParcel();
        // Here the key string is written before the view binder; swapping the two writes would
        // misalign the remote read.
        data.writeString(key);
        ParcelUtils.writeBinder(data, templateView);
        transact(data, 1);
    }

    @Override
    public final void setMediaContent(NativeMediaContent content, int scaleType) {
        Parcel data = obtainParcel();
        ParcelUtils.writeBinder(data, content);
        // scaleType follows the content binder in the parcel for transaction 5.
        data.writeInt(scaleType);
        transact(data, 5);
    }

    @Override
    public final void onVideoEnd(ObjectWrapper videoController) {
        Parcel data = obtainParcel();
        ParcelUtils.writeBinder(data, videoController);
        transact(data, 6);
    }
}
