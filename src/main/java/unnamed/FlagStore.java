/*
 * Holds one shared mutable map of flag values, with two flags set to false when the singleton is
 * created.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Current values of the ads SDK flags. */
public final class FlagStore {
    public static final FlagStore INSTANCE = new FlagStore();
    public final Map<Object, Object> values = new HashMap<>();

    private FlagStore() {
        values.put(AdFlags.loadHtmlTiming, Boolean.FALSE);
        values.put(AdFlags.initFinished, Boolean.FALSE);
    }
}
