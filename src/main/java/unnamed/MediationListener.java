/*
 * Reports an ad failure as an error object, as a message with a code, or as a bare code; each call
 * may throw RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public interface MediationListener {
    void onAdFailedWithError(Object error) throws RemoteException;

    void onAdFailedWithMessage(String message, int code) throws RemoteException;

    void onAdFailedWithCode(int code) throws RemoteException;
}
