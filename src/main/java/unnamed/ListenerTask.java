/*
 * Runs when a future completes; kind 0 hands its outcome to a FutureCallback.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class ListenerTask implements Runnable {
    public final Future future;
    public final int kind;
    public final FutureCallback callback;

    public ListenerTask(Future future, int kind, FutureCallback callback) {
        this.future = future;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object result;
        try {
            // getDone does not block and throws if the future is not complete; that exception,
            // like cancellation, goes to the RuntimeException branch.
            result = Futures.getDone(future);
        } catch (ExecutionException e) {
            // Unwraps the ExecutionException, so the callback sees the task's own exception.
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        // onSuccess runs outside the try, so an exception it throws is not turned into onFailure.
        callback.onSuccess(result);
    }
}
