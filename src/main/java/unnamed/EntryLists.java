/*
 * Bundles two lists into one value, held as final references.
 */
package unnamed;

import java.util.List;

public class EntryLists {
    public final List first;
    public final List second;

    public EntryLists(List first, List second) {
        this.first = first;
        this.second = second;
    }
}
