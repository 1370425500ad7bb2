/*
 * What WorkManager stores for one work request: its id, worker class and whether it is expedited.
 */
package unnamed;

public class WorkSpec {
    public final String id;
    public final String workerClassName;
    public boolean expedited;

    public WorkSpec(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }
}
