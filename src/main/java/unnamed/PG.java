/*
 * An immutable list (Guava ImmutableList), r its size.
 */
package unnamed;

import java.util.ArrayList;

public final class PG extends ArrayList {
    public int r;
}
