/*
 * Load state of one full-screen ad format: a load in flight, or a short pause after a failed load.
 */
package unnamed;

public final class AdSlot {
    public volatile boolean loading;
    public volatile long failedAt;

    public boolean canLoad() {
        return !this.loading && System.currentTimeMillis() - this.failedAt >= 60000L;
    }

    public void onFailed() {
        this.failedAt = System.currentTimeMillis();
        this.loading = false;
    }
}
