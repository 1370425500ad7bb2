package unnamed;

/** A constraint tracker: getState() is its current state. */
public class ConstraintStateTracker {
    public Object state;

    public Object getState() {
        return state;
    }
}
