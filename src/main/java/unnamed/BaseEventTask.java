/*
 * A call to a bound remote service, stamped with its creation time; run() performs it and logs a
 * failure.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

public abstract class BaseEventTask implements Runnable {
    public final long timestamp;
    public final ServiceHost serviceHost;
    public final boolean logErrors;

    public BaseEventTask(ServiceHost serviceHost, boolean logErrors) {
        this.timestamp = System.currentTimeMillis();
        this.serviceHost = serviceHost;
        this.logErrors = logErrors;
    }

    public abstract void execute() throws RemoteException;

    @Override
    public void run() {
        try {
            execute();
        } catch (RemoteException | RuntimeException e) {
            if (this.logErrors) {
                Log.w("BaseEventTask", "Remote call failed", e);
            }
        }
    }
}
