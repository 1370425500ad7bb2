/*
 * Base that wraps an insertion-ordered map.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class MapWrapper {
    public final LinkedHashMap map;

    public MapWrapper(LinkedHashMap map) {
        this.map = map;
    }
}
