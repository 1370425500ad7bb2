/*
 * Holds the future of one part of an ad response.
 */
package unnamed;

import java.util.concurrent.Future;

public final class ResultFuture {
    public final Future future;

    public ResultFuture(Future future) {
        this.future = future;
    }
}
