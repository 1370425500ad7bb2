/*
 * Mutable key and value pair, both null until assigned.
 */
package unnamed;

public class KeyedEntry {
    public Object key;
    public Object value;
}
