/*
 * Exposes one shared DirectExecutor instance through a static field.
 */
package unnamed;

public final class ExecutorPool {
    public static final DirectExecutor direct = new DirectExecutor();
}
