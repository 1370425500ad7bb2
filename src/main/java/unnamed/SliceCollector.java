package unnamed;

import java.util.ArrayList;

/** Collects slices and errors added through add. */
public class SliceCollector {
    public final ArrayList<Object> items = new ArrayList<>();

    public void add(Object item) {
        items.add(item);
    }
}
