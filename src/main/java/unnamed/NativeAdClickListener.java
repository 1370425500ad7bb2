/*
 * Click listener of a native ad view, passed across the ads SDK binder.
 */
package unnamed;

import android.os.IInterface;

public interface NativeAdClickListener extends IInterface {
}
