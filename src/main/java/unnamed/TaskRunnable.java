package unnamed;

/**
 * Kind 3 (BackgroundExecutor): runs the task on the pool thread and posts its result or error to
 * the callback on the main thread. Kind 18 (TaskWrapper kind 21): marks an ads SDK request finished.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object task;
    public final Object callback;

    public TaskRunnable(Object task, int kind, Object callback) {
        this.kind = kind;
        this.task = task;
        this.callback = callback;
    }

    public TaskRunnable(Object task, int kind) {
        this(task, kind, null);
    }

    @Override
    public void run() {
        if (kind == 18) {
            ((PendingRequest) task).finish();
            return;
        }
        final TaskCallback cb = (TaskCallback) callback;
        try {
            final Object result = ((BackgroundTask) task).run();
            BackgroundExecutor.mainHandler.post(() -> cb.onResult(result));
        } catch (AppException e) {
            BackgroundExecutor.mainHandler.post(() -> cb.onError(e));
        } catch (RuntimeException e) {
            AppException error = new AppException(0, null, "Algo deu errado. Tente de novo.");
            error.initCause(e);
            BackgroundExecutor.mainHandler.post(() -> cb.onError(error));
        }
    }
}
