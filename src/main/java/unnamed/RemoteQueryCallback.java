/*
 * Callback passed to RemoteQueryService (ads SDK binder interface).
 */
package unnamed;

import android.os.IInterface;

public interface RemoteQueryCallback extends IInterface {
}
