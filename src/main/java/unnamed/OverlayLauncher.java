package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/* Opens an ad overlay screen. Ads answer "no fill" here, so there is never an overlay to open. */
public class OverlayLauncher {
    public static void launch(Context context, AdOverlayInfoParcel info, boolean fromClick, OverlayListener listener) {
    }
}
