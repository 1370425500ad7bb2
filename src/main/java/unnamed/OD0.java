/*
 * A provider: get() returns the value it supplies.
 */
package unnamed;

public interface OD0 {
    Object get();
}
