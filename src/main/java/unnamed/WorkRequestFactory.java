package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class WorkRequestFactory extends WorkRequestBase {
    public final int kind;

    public WorkRequestFactory(int i, Class cls) {
        super(cls);
        this.kind = i;
    }

    @Override
    public final WorkRequest createWork() {
        switch (this.kind) {
            case 0:

                UUID uuid = (UUID) this.id;
                WorkSpec workSpec = (WorkSpec) this.workSpec;
                LinkedHashSet linkedHashSet = (LinkedHashSet) this.tags;
                return new OneTimeWorkRequest(uuid, workSpec, linkedHashSet);
            default:

                WorkSpec periodicWorkSpec = (WorkSpec) this.workSpec;
                if (periodicWorkSpec.expedited) {
                    throw new IllegalArgumentException("PeriodicWorkRequests cannot be expedited");
                }
                return new PeriodicWorkRequest((UUID) this.id, periodicWorkSpec, (LinkedHashSet) this.tags);
        }
    }
}
