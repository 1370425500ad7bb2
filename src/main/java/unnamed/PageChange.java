/*
 * Carries one mutable int state that describes a page change.
 */
package unnamed;

public class PageChange {
    public int state;
}
