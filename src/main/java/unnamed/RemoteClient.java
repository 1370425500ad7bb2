package unnamed;

import android.os.DeadObjectException;

/** A client bound to a remote service (Play Services BaseGmsClient shape). */
public abstract class RemoteClient {
    public abstract Object getService() throws DeadObjectException;

    public void call(Object service, int code, EventHandler handler) throws android.os.RemoteException {
        handler.invoke(service);
    }
}
