/*
 * The ads SDK's callback executors: primary and secondary post to the main thread, shared runs in place.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class CallbackExecutors {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final CallbackExecutor primary = mainHandler::post;
    public static final CallbackExecutor shared = Runnable::run;
    public static final CallbackExecutor secondary = mainHandler::post;
}
