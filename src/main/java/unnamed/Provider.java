/*
 * A provider: get() returns the value it supplies.
 */
package unnamed;

public interface Provider {
    Object get();
}
