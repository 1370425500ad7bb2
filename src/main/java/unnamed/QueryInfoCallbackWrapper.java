package unnamed;

/** Carries a QueryInfoCallback across the remote boundary. */
public final class QueryInfoCallbackWrapper {
    public final QueryInfoCallback callback;

    public QueryInfoCallbackWrapper(QueryInfoCallback callback) {
        this.callback = callback;
    }
}
