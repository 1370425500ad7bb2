package unnamed;

import java.util.ArrayList;

/** Collects slices and errors added through K1. */
public class KC0 {
    public final ArrayList<Object> items = new ArrayList<>();

    public void K1(Object item) {
        items.add(item);
    }
}
