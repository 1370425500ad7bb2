/*
 * Creates the cancellable continuation a suspending receive parks.
 */
package unnamed;

public final class ResumableTasks {
    public static ResumableTask obtain(SuspendContext caller) {
        return new ResumableTask(caller);
    }
}
