/*
 * State of one ads SDK initialisation: when it started, whether it finished or is ready, its
 * event log, its timing signals and the handler told about a failure.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;

public class InitState {
    public boolean finished;
    public boolean ready;
    public final long startTime = SystemClock.elapsedRealtime();
    public final InitEventLog eventLog = new InitEventLog();
    public final Signals signals = new Signals();
    public ErrorHandler errorHandler = e -> Log.w("MobileAds", "Initialization failed", e);

    public void logEvent(String adapter, int latencyMs, String description, boolean ready) {
        Log.d("MobileAds", adapter + " " + description + " (" + latencyMs + " ms, ready " + ready + ")");
    }

    public interface ErrorHandler {
        void handle(Exception e);
    }

    public static final class Signals {
        public final LinkedHashMap<String, String> pending = new LinkedHashMap<>();

        public synchronized void record(String key, String value) {
            this.pending.put(key, value);
        }

        public synchronized void flush() {
            this.pending.clear();
        }
    }
}
