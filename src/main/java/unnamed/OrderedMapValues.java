/*
 * Exposes the wrapped insertion-ordered map itself as its values, so iteration follows the order
 * in which entries were added.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedMapValues extends MapWrapper implements ValuesSource {

    @Override
    public final Object getValues() {
        return this.map;
    }

    public OrderedMapValues(LinkedHashMap linkedHashMap) {
        super(linkedHashMap);
    }
}
