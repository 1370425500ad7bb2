/*
 * A mutable pair of a name and an untyped value.
 */
package unnamed;

public class NamedValue {
    public String name;
    public Object value;
}
