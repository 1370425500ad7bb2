/*
 * Records the outcome of a tracked ad load in its AdLoadTracker (status 0 loaded, 3 failed).
 */
package unnamed;

import android.os.SystemClock;

import com.google.common.util.concurrent.FutureCallback;

/**
 * Holds everything needed to build a LoadState when the future completes; only the status, the
 * latency and the error come from the outcome.
 */
public final class LoadCallback implements FutureCallback {
    public final AdLoadTracker tracker;
    public final long startMs;
    public final LoadConfig config;
    public final TrackedSource source;
    public final String url;
    public final LoadResultSink sink;
    public final AdLoadRequest request;

    public LoadCallback(AdLoadTracker tracker, long startMs, LoadConfig config, TrackedSource source, String url, LoadResultSink sink, AdLoadRequest request) {
        this.tracker = tracker;
        this.startMs = startMs;
        this.config = config;
        this.source = source;
        this.url = url;
        this.sink = sink;
        this.request = request;
    }

    @Override
    public void onSuccess(Object result) {
        record(0, null);
    }

    @Override
    public void onFailure(Throwable error) {
        record(3, error);
    }

    /**
     * Writes under the tracker's lock; a source that is no longer a key in states is skipped, so a
     * late completion cannot add it back.
     */
    private void record(int status, Throwable error) {
        synchronized (tracker) {
            if (!tracker.states.containsKey(source)) return;
            // The entry is replaced rather than changed in place; latency is elapsed realtime
            // minus startMs, so a start at 1000 and a finish at 1350 record 350 ms.
            tracker.states.put(source, new LoadState(url, source.tag, status, SystemClock.elapsedRealtime() - startMs, error));
        }
    }
}
