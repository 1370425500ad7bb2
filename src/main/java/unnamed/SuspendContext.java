/*
 * The caller's continuation: resumeWith gets the value (or a Failures.Failure) it suspended for.
 */
package unnamed;

public interface SuspendContext {
    void resumeWith(Object result);
}
