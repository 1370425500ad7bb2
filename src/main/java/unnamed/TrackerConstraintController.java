/*
 * The constraint controller of a ConstraintTracker, by kind.
 */
package unnamed;

public final class TrackerConstraintController implements ConstraintController {
    public final ConstraintTracker tracker;
    public final int kind;

    public TrackerConstraintController(ConstraintTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }
}
