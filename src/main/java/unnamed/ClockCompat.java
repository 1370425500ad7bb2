/*
 * Creates the handler a ListenerSet of the compat family posts to (media3 Clock).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public interface ClockCompat {
    SystemHandlerWrapperCompat createHandler(Looper looper, Handler.Callback callback);
}
