package unnamed;

/** Takes a value or an error to forward. */
public interface ValueOrErrorCallback {
    void postTask(Object value);

    void onError(Throwable error);
}
