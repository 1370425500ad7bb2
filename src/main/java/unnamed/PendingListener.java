package unnamed;

public final class PendingListener {
    public ChangeCallback listener;
    public boolean pending;
    public boolean busy;

    public final void setListener(ChangeCallback listener) {
        synchronized (this) {
            while (this.busy) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            if (!this.pending) {
                return;
            }
        }
        // Notify outside the lock.
        listener.onChanged();
    }
}
