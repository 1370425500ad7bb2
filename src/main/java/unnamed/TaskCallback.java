package unnamed;

/** Receives a BackgroundTask's outcome on the main thread. */
public interface TaskCallback {
    void onResult(Object result);

    void onError(AppException error);
}
