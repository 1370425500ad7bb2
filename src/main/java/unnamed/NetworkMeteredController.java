/*
 * Work whose spec asks for required network type 4 is held back while the tracked NetworkState
 * shows no connection. The tracker is handed to the base controller.
 */
package unnamed;

/** Network-metered controller. */
public class NetworkMeteredController extends WorkConstraintController {
    public NetworkMeteredController(ConstraintStateTracker tracker) {
        super(tracker);
    }

    @Override
    public boolean hasConstraint(WorkSpec spec) {
        return spec.requiredNetworkType == 4;
    }

    @Override
    public boolean isConstrained(Object value) {
        return !((NetworkState) value).connected;
    }
}
