package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

/* Hands eligible work to the schedulers. The WorkDatabase stand-in keeps no work specs, so there is nothing to hand over. */
public final class PI {
    public static void b(xc configuration, WorkDatabase database, List<MI> schedulers) {
    }
}
