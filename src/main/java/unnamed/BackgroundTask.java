package unnamed;

/** Blocking work that BackgroundExecutor runs on its pool. */
public interface BackgroundTask {
    Object run() throws AppException;
}
