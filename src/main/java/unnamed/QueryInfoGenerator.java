package unnamed;

import android.os.RemoteException;

/** Ads SDK remote that produces signal (query info) strings for an ad request. */
public interface QueryInfoGenerator {
    void requestQueryInfo(ContextWrapperObject context, QueryInfoParcel request, QueryInfoCallbackWrapper callback) throws RemoteException;
}
