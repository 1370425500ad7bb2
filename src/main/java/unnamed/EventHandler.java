/*
 * A step run against a target object (a client, then the service callbacks).
 */
package unnamed;

import android.os.RemoteException;

public interface EventHandler {
    void invoke(Object target) throws RemoteException;
}
