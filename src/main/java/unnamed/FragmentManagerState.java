package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;

/** Fragment manager part: pending permission requests and the fragments by who. */
public class FragmentManagerState {
    public final ArrayDeque launchedFragments = new ArrayDeque();
    public final FragmentStore fragmentStore = new FragmentStore();

    public static final class FragmentStore {
        public final HashMap<String, Object> active = new HashMap<>();

        public Object findFragmentByWho(String who) {
            return active.get(who);
        }
    }
}
