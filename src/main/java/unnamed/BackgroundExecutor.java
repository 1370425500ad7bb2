/*
 * Runs BackgroundTask work on a shared pool of four threads, wrapping each with its callback in a
 * TaskRunnable; `mainHandler` is bound to the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundExecutor {

    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void execute(final BackgroundTask task, final TaskCallback callback) {
        executor.execute(new TaskRunnable(task, 3, callback));
    }
}
