/*
 * Adapts a binder-backed remote ad to the ads library's NativeAd API. The constructor converts
 * each IBinder in the remote image and icon lists through its stub into a local wrapper, skipping
 * entries that are not binders or yield null. Every remote call has its own try block, so one
 * RemoteException is logged without stopping the other steps. The getters forward to the remote
 * object and return null when a call fails.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdWrapper extends NativeAd {
    public final RemoteNativeAd nativeAd;
    /**
     * Filled only by the constructor, one MultiTypeHandler per usable remote image.
     */
    public final ArrayList images = new ArrayList();
    /**
     * Filled only by the constructor, one NativeAdIcon per usable remote icon item.
     */
    public final ArrayList icons = new ArrayList();

    public NativeAdWrapper(RemoteNativeAd ad) {
        this.nativeAd = ad;
        try {
            List list = ad.getImageList();
            if (list != null) {
                for (Object item : list) {
                    RemoteImage image;
                    if (item instanceof IBinder) {
                        image = RemoteImageStub.asInterface((IBinder) item);
                    } else {
                        image = null;
                    }
                    if (image != null) {
                        this.images.add(new MultiTypeHandler(image));
                    }
                }
            }
        } catch (RemoteException e) {
            // A failure here leaves images partly filled but still lets the icon steps run.
            Logger.error("", e);
        }
        try {
            List list = this.nativeAd.getIconList();
            if (list != null) {
                for (Object item : list) {
                    RemoteIconItem icon;
                    if (item instanceof IBinder) {
                        icon = RemoteIconStub.asInterface((IBinder) item);
                    } else {
                        icon = null;
                    }
                    if (icon != null) {
                        this.icons.add(new NativeAdIcon(icon));
                    }
                }
            }
        } catch (RemoteException e) {
            Logger.error("", e);
        }
        try {
            RemoteImage icon = this.nativeAd.getIcon();
            if (icon != null) {
                new MultiTypeHandler(icon);
            }
        } catch (RemoteException e) {
            Logger.error("", e);
        }
        try {
            if (this.nativeAd.getContent() != null) {
                new ValueWrapper(this.nativeAd.getContent(), 2);
            }
        } catch (RemoteException e) {
            Logger.error("", e);
        }
    }

    @Override
    public final String getHeadline() {
        try {
            return this.nativeAd.getHeadline();
        } catch (RemoteException e) {
            Logger.error("", e);
            return null;
        }
    }

    @Override
    public final String getBody() {
        try {
            return this.nativeAd.getBody();
        } catch (RemoteException e) {
            Logger.error("", e);
            return null;
        }
    }

    @Override
    public final AdImage getIcon() {
        RemoteLogo logo;
        try {
            logo = this.nativeAd.getLogo();
        } catch (RemoteException e) {
            Logger.error("", e);
            logo = null;
        }
        return logo != null ? new AdImage(logo) : null;
    }

    @Override
    public final AdChoices getAdChoicesInfo() {
        try {
            return this.nativeAd.getAdChoices();
        } catch (RemoteException e) {
            Logger.error("", e);
            return null;
        }
    }

    @Override
    public final void recordEvent(Bundle bundle) {
        try {
            this.nativeAd.recordEvent(bundle);
        } catch (RemoteException e) {
            // A failed event is only logged; callers get no signal.
            Logger.error("Failed to record native event", e);
        }
    }
}
