package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeAdViewProxy extends GU implements X50 {
    public NativeAdViewProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate", 3);
    }

    @Override
    public final ls getAsset(String imageKey) {
        Parcel data = g1();
        data.writeString(imageKey);
        return Jt.l(m1(data, 2));
    }

    @Override
    public final void setVideoController(ls vc) {
        Parcel data = g1();
        q20.e(data, vc);
        F1(data, 9);
    }

    @Override
    public final void onVideoStart(ls videoCompleteListener) {
        Parcel data = g1();
        q20.e(data, videoCompleteListener);
        F1(data, 7);
    }

    @Override
    public final void setClickListener(O50 clickListener) {
        Parcel data = g1();
        ClassLoader classLoader = q20.a;
        data.writeStrongBinder(null);
        F1(data, 8);
    }

    @Override
    public final void recordImpression(ls templateData) {
        Parcel data = g1();
        q20.e(data, templateData);
        F1(data, 3);
    }

    @Override
    public final void setAsset(ls templateView, String key) {
        Parcel data = g1();
        data.writeString(key);
        q20.e(data, templateView);
        F1(data, 1);
    }

    @Override
    public final void setMediaContent(WB content, int scaleType) {
        Parcel data = g1();
        q20.e(data, content);
        data.writeInt(scaleType);
        F1(data, 5);
    }

    @Override
    public final void onVideoEnd(ls videoController) {
        Parcel data = g1();
        q20.e(data, videoController);
        F1(data, 6);
    }
}
