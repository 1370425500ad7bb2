/*
 * Callback passed to j30 (ads SDK binder interface).
 */
package unnamed;

import android.os.IInterface;

public interface g30 extends IInterface {
}
