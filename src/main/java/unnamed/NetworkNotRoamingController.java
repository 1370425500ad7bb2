/*
 * Work whose spec asks for required network type 3 is held back when the tracked NetworkState is
 * disconnected, or connected but roaming. Either flag being false is enough.
 */
package unnamed;

/** Network-not-roaming controller. */
public class NetworkNotRoamingController extends WorkConstraintController {
    public NetworkNotRoamingController(ConstraintStateTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec spec) {
        return spec.requiredNetworkType == 3;
    }

    @Override
    public boolean isConstrained(Object value) {
        return !((NetworkState) value).connected || !((NetworkState) value).notRoaming;
    }
}
