package unnamed;

import android.os.RemoteException;

/** Remote ads interface that receives a command. */
public interface U80 {
    void o(Object command) throws RemoteException;
}
