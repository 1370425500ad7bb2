package unnamed;

import android.os.Handler;

/* Forwards an event source's events on a handler, with background work on an executor. */
public class HandlerListener {
    public final EventSource source;
    public final Handler handler;
    public final BackgroundExecutor executor;

    public HandlerListener(EventSource source, Handler handler, BackgroundExecutor executor) {
        this.source = source;
        this.handler = handler;
        this.executor = executor;
    }
}
