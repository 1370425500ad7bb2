/*
 * Declares one no-argument refill operation for implementers to provide.
 */
package unnamed;

public interface Refillable {
    void refill();
}
