/*
 * A single-method interface that takes a flag, a Context and an OverlayContext.
 */
package unnamed;

import android.content.Context;

public interface OverlayAction {
    void showOverlay(boolean flag, Context context, OverlayContext overlayContext);
}
