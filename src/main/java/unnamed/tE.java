/*
 * An item queued by PlayerHolder.addListener.
 */
package unnamed;

public interface tE {
}
