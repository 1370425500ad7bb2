/*
 * Executors of the ads SDK code: DEFAULT runs in place.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor DEFAULT = CallbackExecutors.shared;
}
