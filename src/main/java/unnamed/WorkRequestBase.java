/*
 * WorkManager request builder: a fresh id, the work spec and the tags (the worker's class name
 * first); createWork() builds the request.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkRequestBase {
    public UUID id = UUID.randomUUID();
    public WorkSpec workSpec;
    public Set tags = new LinkedHashSet();

    public WorkRequestBase(Class workerClass) {
        this.workSpec = new WorkSpec(this.id.toString(), workerClass.getName());
        this.tags.add(workerClass.getName());
    }

    public abstract WorkRequest createWork();
}
