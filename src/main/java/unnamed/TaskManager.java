/*
 * Holds one raw-typed HashMap registry, created empty and exposed publicly.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TaskManager {
    public final Map registry = new HashMap();
}
