/*
 * A listener of a PlayerHolder listener set with the executor its events run on.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class hi0 {
    public final Object a;
    public final Executor b;

    public hi0(Object listener, Executor executor) {
        this.a = listener;
        this.b = executor;
    }
}
