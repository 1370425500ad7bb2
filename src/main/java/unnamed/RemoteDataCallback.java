/*
 * Callback passed to RemoteDataService (ads SDK binder interface).
 */
package unnamed;

import android.os.IInterface;

public interface RemoteDataCallback extends IInterface {
}
