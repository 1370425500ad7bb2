package unnamed;

import android.os.Binder;

/** Binder stub that reports a status back to a task completion source. */
public class sV extends Binder {
    public final aN source;
    public final int kind;

    public sV(aN source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
