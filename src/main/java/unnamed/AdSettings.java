/*
 * The ads SDK flag values as AdResponseCallable reads them (the map of FlagStore).
 */
package unnamed;

import java.util.Map;

public final class AdSettings {
    public static final AdSettings INSTANCE = new AdSettings();
    public final Map<Object, Object> flags = FlagStore.INSTANCE.values;

    private AdSettings() {
        flags.putIfAbsent(AdFlags.responseTimingEnabled, Boolean.FALSE);
    }
}
