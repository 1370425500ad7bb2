/*
 * A mutable holder for one untyped value, with no other state.
 */
package unnamed;

public class PendingItem {
    public Object value;
}
