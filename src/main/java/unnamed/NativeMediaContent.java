/*
 * Media content of a native ad, passed across the ads SDK binder.
 */
package unnamed;

import android.os.IInterface;

public interface NativeMediaContent extends IInterface {
}
