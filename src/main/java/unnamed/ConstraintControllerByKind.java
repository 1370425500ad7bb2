/*
 * One controller class for five WorkManager constraints, picked by kind. hasConstraint says
 * whether a work spec asks for this constraint. isConstrained reads the tracker's state, a
 * NetworkState for kinds 2 and 3 and a Boolean for all others, and says whether the constraint is
 * unmet.
 */
package unnamed;

/** Controllers by kind: 0 charging, 1 battery not low, 4 storage not low, 2 network connected, 3 unmetered. */
public class ConstraintControllerByKind extends WorkConstraintController {
    public final int kind;

    public ConstraintControllerByKind(ConstraintStateTracker tracker, int kind) {
        super(tracker);
        this.kind = kind;
    }

    /**
     * A battery-not-low tracker always gets kind 1.
     */
    public ConstraintControllerByKind(BatteryNotLowTracker tracker) {
        this(tracker, 1);
    }

    @Override
    public boolean hasConstraint(WorkSpec spec) {
        switch (kind) {
            case 0:
                return spec.requiresCharging;
            case 1:
                return spec.requiresBatteryNotLow;
            case 4:
                return spec.requiresStorageNotLow;
            case 2:
                // Kind 2 matches network type 1; kind 3 and any other kind match type 2.
                return spec.requiredNetworkType == 1;
            default:
                return spec.requiredNetworkType == 2;
        }
    }

    @Override
    public boolean isConstrained(Object value) {
        switch (kind) {
            case 2:
                return !((NetworkState) value).connected;
            case 3:
                // For kind 3, a connected but metered network still counts as constrained.
                return !((NetworkState) value).connected || ((NetworkState) value).metered;
            default:
                // Kinds 0, 1 and 4 cast the state to Boolean; false means constrained.
                return !(Boolean) value;
        }
    }
}
