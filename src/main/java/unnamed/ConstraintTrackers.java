package unnamed;

/** WorkManager constraint trackers: charging, battery not low, network, storage not low. */
public class ConstraintTrackers {
    public Object batteryChargingTracker, batteryNotLowTracker, networkStateTracker, storageNotLowTracker;
}
