/*
 * A mutable list of items that starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemGroup {
    public List items = new ArrayList();
}
