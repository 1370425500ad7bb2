/*
 * Keeps one global, comma-separated list of module names that starts with media3.common.
 * HashSet.add returns false for a name already present, so registering it again changes nothing.
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry {

    public static final HashSet<String> registeredModules = new HashSet<>();
    public static String moduleNames = "media3.common";

    public static synchronized void registerModule(String name) {
        if (registeredModules.add(name)) {
            moduleNames += ", " + name;
        }
    }
}
