package unnamed;

/** Battery-not-low tracker. */
public class BatteryNotLowTracker extends ConstraintStateTracker {
}
