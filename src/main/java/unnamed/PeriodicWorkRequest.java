/*
 * A periodic WorkManager request.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class PeriodicWorkRequest extends WorkRequest {
    /**
     * Hands id, spec and tags to WorkRequest and adds no state of its own.
     */
    public PeriodicWorkRequest(UUID id, WorkSpec workSpec, Set tags) {
        super(id, workSpec, tags);
    }
}
