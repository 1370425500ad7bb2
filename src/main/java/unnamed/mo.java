package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;

/** Fragment manager part: pending permission requests and the fragments by who. */
public class mo {
    public final ArrayDeque C = new ArrayDeque();
    public final Store c = new Store();

    public static final class Store {
        public final HashMap<String, Object> active = new HashMap<>();

        public Object g(String who) {
            return active.get(who);
        }
    }
}
