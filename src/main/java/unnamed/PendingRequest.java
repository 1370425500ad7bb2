package unnamed;

/** Ads SDK request waiting for its response; the background kind 18 task marks it finished. */
public final class PendingRequest {
    public volatile boolean finished;

    public void finish() {
        finished = true;
    }
}
