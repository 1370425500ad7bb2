/*
 * Shared empty lists.
 */
package unnamed;

import java.util.ArrayList;

public final class EmptyLists {
    public static final ArrayList ENTRIES = new ArrayList();

    private EmptyLists() {
    }
}
