package unnamed;

import android.os.Binder;

/** Binder stub that reports a status back to a task completion source. */
public class StatusCallbackBinder extends Binder {
    public final TaskCompletionSource source;
    public final int kind;

    public StatusCallbackBinder(TaskCompletionSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
