package unnamed;

public final class ExecutorPool {
    public static final PooledExecutor direct = new PooledExecutor();
}
