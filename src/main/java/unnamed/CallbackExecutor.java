/*
 * An executor the ads SDK runs listener callbacks on.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface CallbackExecutor extends Executor {
}
