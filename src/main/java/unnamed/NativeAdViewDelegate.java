/*
 * The ads SDK's native ad view delegate (INativeAdViewDelegate), as NativeAdViewProxy calls it.
 */
package unnamed;

import android.os.RemoteException;

/**
 * Objects cross the binder as ObjectWrapper; getAsset and setAsset work in opposite directions on
 * an asset named by a key.
 */
public interface NativeAdViewDelegate {
    ObjectWrapper getAsset(String key) throws RemoteException;

    void setVideoController(ObjectWrapper controller) throws RemoteException;

    void onVideoStart(ObjectWrapper listener) throws RemoteException;

    /**
     * The listener is itself an IInterface, so it can be passed across the binder.
     */
    void setClickListener(NativeAdClickListener listener) throws RemoteException;

    void recordImpression(ObjectWrapper templateData) throws RemoteException;

    void setAsset(ObjectWrapper view, String key) throws RemoteException;

    void setMediaContent(NativeMediaContent content, int scaleType) throws RemoteException;

    void onVideoEnd(ObjectWrapper controller) throws RemoteException;
}
