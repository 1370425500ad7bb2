/*
 * A reason a user may give for muting an ad (ads SDK IMuteThisAdReason).
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MuteReason extends IInterface {
    String getReasonId() throws RemoteException;

    String getReasonText() throws RemoteException;
}
