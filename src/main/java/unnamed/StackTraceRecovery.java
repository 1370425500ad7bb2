/*
 * Stack-trace recovery setting of the coroutine code (0 = off).
 */
package unnamed;

public final class StackTraceRecovery {
    public static int mode;
}
