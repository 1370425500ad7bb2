/*
 * One tracked ad load: source url, tag, status code (9 pending, 8 cancelled, MAX_VALUE preloaded)
 * and latency in ms.
 */
package unnamed;

public final class LoadState {
    public final String url;
    public final Object tag;
    public int status;
    public long latencyMs;
    public Object error;

    public LoadState(String url, Object tag, int status, long latencyMs, Object error) {
        this.url = url;
        this.tag = tag;
        this.status = status;
        this.latencyMs = latencyMs;
        this.error = error;
    }

    @Override
    public String toString() {
        return url + "." + status + "." + latencyMs;
    }
}
