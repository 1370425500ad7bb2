/*
 * Runs one of two steps of ad SDK startup on a shared InitState, chosen by type. Type 0 is the
 * timeout step: it reports a timeout only if init has not finished yet. Any other type is the
 * completion step: it adds an "init_finished" entry to the event log, sends every log entry to its
 * sink once, then flushes the signals and marks the state ready. Both steps hold a lock, on the
 * InitState or on its event log, so they do not race with other code that uses the same lock.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MobileAdsInitRunnable implements Runnable {
    public final int type;
    public final InitState initState;

    public MobileAdsInitRunnable(InitState initState, int type) {
        this.type = type;
        this.initState = initState;
    }

    @Override
    public final void run() {
        InitState initState = this.initState;
        switch (this.type) {
            case 0:
                // The finished check and the timeout reports happen under the InitState lock, so a
                // step that sets finished under the same lock cannot slip in between.
                synchronized (initState) {
                    if (!initState.finished) {
                        // The duration is the time since startTime, in milliseconds of elapsed
                        // realtime, cast to int. For example, a start at 1000 and a current value
                        // of 31000 give 30000.
                        int duration = (int) (SystemClock.elapsedRealtime() - initState.startTime);
                        initState.logEvent("com.google.android.gms.ads.MobileAds", duration, "Timeout.", false);
                        initState.eventLog.record("com.google.android.gms.ads.MobileAds", "timeout");
                        initState.signals.record("com.google.android.gms.ads.MobileAds", "timeout");
                        // The timeout is also passed to the error handler as a plain Exception
                        // with no message.
                        initState.errorHandler.handle(new Exception());
                    }
                }
                return;
            default:
                InitEventLog eventLog = initState.eventLog;
                synchronized (eventLog) {
                    // Sending only happens while the flag is on and the log is not already
                    // finished, so repeated runs never resend the entries.
                    if ((Boolean) FlagStore.INSTANCE.values.get(AdFlags.initFinished) && !eventLog.finished) {
                        HashMap newEntry = eventLog.newEntry();
                        newEntry.put("action", "init_finished");
                        eventLog.entries.add(newEntry);
                        ArrayList entries = eventLog.entries;
                        int size = entries.size();
                        // The loop runs over every stored entry, including the init_finished entry
                        // just added, in insertion order.
                        for (int index = 0; index < size; index++) {
                            eventLog.sink.send((Map) entries.get(index), false);
                        }
                        eventLog.finished = true;
                    }
                }
                // The flush and the ready mark run on every completion call, even when the flag is
                // off or the log was already finished.
                initState.signals.flush();
                initState.ready = true;
                return;
        }
    }
}
