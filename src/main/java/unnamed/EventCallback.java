/*
 * Told of the SDK player's events through a PlayerListenerAdapter.
 */
package unnamed;

public interface EventCallback {
}
