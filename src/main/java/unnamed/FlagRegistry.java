/*
 * The ads SDK flag values as AdLoadTracker reads them (the map of FlagStore).
 */
package unnamed;

import java.util.Map;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Map<Object, Object> flags = FlagStore.INSTANCE.values;

    private FlagRegistry() {
        flags.putIfAbsent(AdFlags.LOAD_TRACKING, Boolean.FALSE);
    }
}
