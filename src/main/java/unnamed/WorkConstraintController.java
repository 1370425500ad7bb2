package unnamed;

/** Constraint controller: hasConstraint says whether a spec needs it, isConstrained whether a tracker value blocks it. */
public abstract class WorkConstraintController {
    public final ConstraintStateTracker tracker;

    protected WorkConstraintController(ConstraintStateTracker tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(WorkSpec spec);

    public abstract boolean isConstrained(Object value);
}
