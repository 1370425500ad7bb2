/*
 * What WorkManager stores for one work request: its id, worker class, whether it is expedited and the
 * constraints it requires.
 */
package unnamed;

public class WorkSpec {
    public final String id;
    public final String workerClassName;
    public boolean expedited;
    public boolean requiresCharging, requiresBatteryNotLow, requiresStorageNotLow;
    /** 0 none, 1 connected, 2 unmetered, 3 not roaming, 4 metered. */
    public int requiredNetworkType;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
