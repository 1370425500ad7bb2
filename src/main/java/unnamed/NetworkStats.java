/*
 * A single static counter that all threads share and update atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class NetworkStats {
    public static final AtomicInteger requestCount = new AtomicInteger();
}
