/*
 * Holds a cancel listener and fires it immediately when a cancel is already pending.
 */
package unnamed;

import androidx.core.os.CancellationSignal;

public final class PendingListener {
    public CancellationSignal.OnCancelListener listener;
    public boolean pending;
    public boolean busy;

    public final void setListener(CancellationSignal.OnCancelListener listener) {
        synchronized (this) {
            // Blocks while busy is set. An interrupt is swallowed and the wait resumes, so this
            // call never returns early.
            while (this.busy) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            // Setting the same listener again does nothing and never fires it twice.
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            if (!this.pending || listener == null) {
                return;
            }
        }
        // Notify outside the lock.
        listener.onCancel();
    }
}
