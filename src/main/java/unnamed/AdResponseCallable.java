/*
 * Combines three futures, for ad info, JSON and signal info, into one AdResponse when called. It
 * can first record an "http-response-ready" timing event.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

public final class AdResponseCallable implements Callable {
    public final MediaRequestInfo request;
    public final ResultFuture adFuture;
    public final ResultFuture jsonFuture;
    public final ResultFuture signalFuture;

    public AdResponseCallable(MediaRequestInfo request, ResultFuture adFuture, ResultFuture jsonFuture, ResultFuture signalFuture) {
        this.request = request;
        this.adFuture = adFuture;
        this.jsonFuture = jsonFuture;
        this.signalFuture = signalFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // The timing event is sent only when the flag is enabled and the request carries extras.
        if ((Boolean) AdSettings.INSTANCE.flags.get(AdFlags.responseTimingEnabled) && this.request.extras != null) {
            EventSender.send(AdsEnvironment.INSTANCE.clock, this.request.extras, "http-response-ready");
        }
        // The get() calls block in this order: ad, JSON, signals. A failed future surfaces as
        // ExecutionException and an interrupt as InterruptedException, so no AdResponse is built
        // if any part fails.
        return new AdResponse((AdInfo) this.adFuture.future.get(), (JSONObject) this.jsonFuture.future.get(), (SignalInfo) this.signalFuture.future.get());
    }
}
