/*
 * Buffering limits of the SDK player (media3 DefaultLoadControl).
 */
package unnamed;

public final class LoadControl {
}
