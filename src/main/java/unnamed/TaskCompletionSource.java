package unnamed;

/** Task completion source: completes once with a result or an error. */
public class TaskCompletionSource {
    public Object result;
    public Exception error;
    public boolean complete;

    public synchronized boolean set(Object value, Exception failure) {
        if (complete) {
            return false;
        }
        complete = true;
        result = value;
        error = failure;
        return true;
    }
}
