/*
 * Carries one mutable completed flag, false until a caller sets it.
 */
package unnamed;

public class TaskState {
    public boolean completed;
}
