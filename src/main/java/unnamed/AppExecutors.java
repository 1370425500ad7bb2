package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Shared executors of the ads SDK copy. */
public final class AppExecutors {
    public static final Executor background = Executors.newCachedThreadPool();
}
