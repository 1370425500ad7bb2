package unnamed;

/** A constraint tracker: a() is its current state. */
public class ConstraintStateTracker {
    public Object state;

    public Object getState() {
        return state;
    }
}
