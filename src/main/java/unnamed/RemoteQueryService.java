/*
 * Binder interface that sends a string query along with its callback.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteQueryService extends IInterface {
    void query(RemoteQueryCallback callback, String value);
}
