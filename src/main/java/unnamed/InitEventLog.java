/*
 * Event log of an ads SDK initialisation: entries are kept until the log finishes, then sent to
 * its sink.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InitEventLog {
    public boolean finished;
    public final ArrayList entries = new ArrayList();
    public Sink sink = (entry, immediate) -> {
    };

    public HashMap newEntry() {
        HashMap entry = new HashMap();
        entry.put("timestamp", String.valueOf(System.currentTimeMillis()));
        return entry;
    }

    public synchronized void record(String adapter, String event) {
        HashMap entry = newEntry();
        entry.put("adapter", adapter);
        entry.put("action", event);
        this.entries.add(entry);
    }

    public interface Sink {
        void send(Map entry, boolean immediate);
    }
}
