package unnamed;

/** A result that is set once, by resolve or by reject. */
public final class CompletionSource {
    public boolean done;
    public Object result;
    public Exception error;

    public synchronized void resolve(Object value) {
        if (!done) {
            done = true;
            result = value;
        }
    }

    public synchronized void reject(Exception e) {
        if (!done) {
            done = true;
            error = e;
        }
    }
}
