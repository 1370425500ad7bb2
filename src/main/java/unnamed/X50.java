/*
 * The ads SDK's native ad view delegate (INativeAdViewDelegate), as NativeAdViewProxy calls it.
 */
package unnamed;

import android.os.RemoteException;

public interface X50 {
    ls getAsset(String key) throws RemoteException;

    void setVideoController(ls controller) throws RemoteException;

    void onVideoStart(ls listener) throws RemoteException;

    void setClickListener(O50 listener) throws RemoteException;

    void recordImpression(ls templateData) throws RemoteException;

    void setAsset(ls view, String key) throws RemoteException;

    void setMediaContent(WB content, int scaleType) throws RemoteException;

    void onVideoEnd(ls controller) throws RemoteException;
}
