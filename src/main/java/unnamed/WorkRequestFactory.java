/*
 * Builds a work request from the inherited id, work spec and tags. Kind 0 gives a one-time request
 * and any other kind gives a periodic one; both casts require the tags to be a LinkedHashSet.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class WorkRequestFactory extends WorkRequestBase {
    public final int kind;

    public WorkRequestFactory(int kind, Class workerClass) {
        super(workerClass);
        this.kind = kind;
    }

    @Override
    public final WorkRequest createWork() {
        switch (this.kind) {
            case 0:
                return new OneTimeWorkRequest(this.id, this.workSpec, (LinkedHashSet) this.tags);
            default:
                // Periodic requests reject an expedited spec here, at build time, with an
                // IllegalArgumentException.
                if (this.workSpec.expedited) {
                    throw new IllegalArgumentException("PeriodicWorkRequests cannot be expedited");
                }
                return new PeriodicWorkRequest(this.id, this.workSpec, (LinkedHashSet) this.tags);
        }
    }
}
