/*
 * A listener of a PlayerHolder listener set with the executor its events run on.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorListener {
    public final Object listener;
    public final Executor executor;

    public ExecutorListener(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
