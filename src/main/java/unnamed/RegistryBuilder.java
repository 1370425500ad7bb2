package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Maps gathered before a primitive registry is built. */
public final class RegistryBuilder {
    public final Map constructors = new HashMap<>();
    public final Map wrappers = new HashMap<>();
}
