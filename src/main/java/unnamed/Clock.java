/*
 * Creates the handler a ListenerSet posts to (media3 Clock).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public interface Clock {
    SystemHandlerWrapper createHandler(Looper looper, Handler.Callback callback);
}
