/*
 * A created request.
 */
package unnamed;

public interface RequestHandle {
}
