/*
 * A one-time WorkManager request.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class OneTimeWorkRequest extends WorkRequest {
    /**
     * Hands id, spec and tags to WorkRequest and adds no state of its own.
     */
    public OneTimeWorkRequest(UUID id, WorkSpec workSpec, Set tags) {
        super(id, workSpec, tags);
    }
}
