/*
 * The ads SDK's binder view of a loaded native ad (what NativeAdWrapper reads).
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public interface RemoteNativeAd {
    List getImageList() throws RemoteException;

    List getIconList() throws RemoteException;

    RemoteImage getIcon() throws RemoteException;

    Object getContent() throws RemoteException;

    String getHeadline() throws RemoteException;

    String getBody() throws RemoteException;

    RemoteLogo getLogo() throws RemoteException;

    AdChoices getAdChoices() throws RemoteException;

    void recordEvent(Bundle bundle) throws RemoteException;
}
