package unnamed;

import android.os.RemoteException;

/** Ads SDK mediation listener across the remote boundary. */
public interface MediationCallback {
    void onAdFailedWithError(Object errorParcel) throws RemoteException;

    void onAdFailedWithMessage(String message, int code) throws RemoteException;

    void onAdFailedToLoad(int code) throws RemoteException;
}
