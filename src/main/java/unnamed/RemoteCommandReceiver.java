package unnamed;

import android.os.RemoteException;

/** Remote ads interface that receives a command. */
public interface RemoteCommandReceiver {
    void send(Object command) throws RemoteException;
}
