/*
 * Ad status over a remote call: gets a wrapped context, sets a wrapped callback.
 */
package unnamed;

import android.os.RemoteException;

public interface AdStatus {
    WrapperHandle getContext() throws RemoteException;

    void setCallback(WrapperHandle callback) throws RemoteException;
}
