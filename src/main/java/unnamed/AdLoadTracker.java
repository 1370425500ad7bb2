/*
 * Records a load state for each ad source in an insertion-ordered map and turns those states into
 * one summary string. trackLoad registers a source with status 9 and attaches a callback to its
 * load future, which runs on AdExecutors.DEFAULT. trackPreloaded records sources with status
 * Integer.MAX_VALUE, and summarize skips those. markCancelled sets an existing entry to status 8
 * unless paused is true. Every public method except the constructor is synchronized on the
 * tracker, so they all read and write states under one lock.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AdLoadTracker {
    public final TrackerConfig config;

    public final TrackerClock clock;

    

    public final LoadListener listener;

    public final boolean enabled;

    public final SignalSource signals;

    /**
     * Keyed by TrackedSource and kept in insertion order, so summarize lists states in the order
     * sources were first put. Putting an existing key again replaces its state but keeps its
     * position.
     */
    public final LinkedHashMap states = new LinkedHashMap();

    public long firstTimestamp;

    public long lastTimestamp;

    public boolean paused;

    public AdLoadTracker(TrackerConfig config, TrackerClock clock, LoadListener listener, SignalSource signals) {
        this.config = config;
        this.clock = clock;
        
        // The cast unboxes the registry value, so the flag must map to a non-null Boolean or
        // construction throws.
        this.enabled = (Boolean) FlagRegistry.instance.flags.get(AdFlags.LOAD_TRACKING);
        this.listener = listener;
        this.signals = signals;
    }

    public final synchronized void trackLoad(AdLoadRequest loadRequest, TrackedSource source, ListenableFuture loadFuture, LoadResultSink resultSink) {
        LoadConfig loadConfig = (LoadConfig) loadRequest.details.config;
        this.config.getClass();
        // Taken from the monotonic elapsed-time clock before the listener is attached, then passed
        // to the callback.
        long elapsed = SystemClock.elapsedRealtime();
        String url = source.url;
        // A source with a null URL is neither recorded nor listened to, and its future gets no
        // listener.
        if (url != null) {
            // The entry is stored before the listener is attached, so it already exists if the
            // future is done and the listener runs right away.
            this.states.put(source, new LoadState(url, source.tag, 9, 0L, null));
            LoadCallback callback = new LoadCallback(this, elapsed, loadConfig, source, url, resultSink, loadRequest);
            loadFuture.addListener(new ListenerTask(loadFuture, 0, callback), AdExecutors.DEFAULT);
        }
    }

    public final synchronized String summarize() {
        ArrayList summaries = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) this.states.entrySet()) {
            LoadState loadState = (LoadState) entry.getValue();
            // Preloaded entries are left out. For example, states 9, MAX_VALUE and 8 yield two
            // strings joined by "_".
            if (loadState.status != Integer.MAX_VALUE) {
                summaries.add(loadState.toString());
            }
        }
        return TextUtils.join("_", summaries);
    }

    public final synchronized void trackPreloaded(List list) {
        this.config.getClass();
        this.lastTimestamp = SystemClock.elapsedRealtime();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            TrackedSource source = (TrackedSource) it.next();
            // TextUtils.isEmpty rejects both null and empty URLs, where trackLoad checks only for
            // null.
            if (!TextUtils.isEmpty(source.url)) {
                this.states.put(source, new LoadState(source.url, source.tag, Integer.MAX_VALUE, 0L, null));
            }
        }
    }

    public final synchronized void markCancelled(TrackedSource source) {
        LoadState loadState = (LoadState) this.states.get(source);
        // Unknown sources are ignored. While paused, a cancellation is dropped and the entry keeps
        // its earlier status.
        if (loadState != null && !this.paused) {
            loadState.status = 8;
        }
    }
}
