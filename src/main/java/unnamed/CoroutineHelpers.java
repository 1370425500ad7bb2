/*
 * Coroutine helpers of the channel code.
 */
package unnamed;

public final class CoroutineHelpers {
    public static SuspendContext intercepted(SuspendContext caller) {
        return caller;
    }
}
