/*
 * Callback passed to j60 (ads SDK binder interface).
 */
package unnamed;

import android.os.IInterface;

public interface e60 extends IInterface {
}
