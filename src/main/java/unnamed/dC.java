package unnamed;

/** Takes a value or an error to forward. */
public interface dC {
    void postTask(Object value);

    void onError(Throwable error);
}
