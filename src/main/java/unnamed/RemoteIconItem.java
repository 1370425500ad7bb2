/*
 * A native ad icon entry across the binder boundary.
 */
package unnamed;

public interface RemoteIconItem {
}
