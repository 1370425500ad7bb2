/*
 * Sink that forwards an ad event status and may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface AdEventSink {
    void dispatch(Object status) throws RemoteException;
}
