package unnamed;

/** A work spec: id and the constraints it requires. */
public class mU {
    public String a;
    public boolean requiresCharging, requiresBatteryNotLow, requiresStorageNotLow;
    /** 0 none, 1 connected, 2 unmetered, 3 not roaming, 4 metered. */
    public int requiredNetworkType;
}
