/*
 * Keeps a deque of pending IntentSender requests and a fragment store whose lookup scans the list
 * in order and returns the first fragment with a matching who, or null.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;

/* The fragment manager's pending IntentSender requests and its fragment store. */
public class FragmentRegistry {
    public final ArrayDeque pendingIntentSenders = new ArrayDeque();
    public final Store fragmentStore = new Store();

    public static class Store {
        public final ArrayList<ManagedFragment> fragments = new ArrayList<>();

        public ManagedFragment findFragmentByWho(String who) {
            for (ManagedFragment fragment : fragments) {
                // Calling equals on the argument means a null who throws, while fragments whose
                // who is null are skipped.
                if (who.equals(fragment.who)) {
                    return fragment;
                }
            }
            return null;
        }
    }
}
