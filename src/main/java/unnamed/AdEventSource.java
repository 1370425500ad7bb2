package unnamed;

import android.os.RemoteException;

/* A native ad image as the ads SDK hands it over: its drawable handle and its event calls. */
public interface AdEventSource {
    WrapperHandle getIcon() throws RemoteException;

    void onAdLoaded() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdClosed() throws RemoteException;
}
