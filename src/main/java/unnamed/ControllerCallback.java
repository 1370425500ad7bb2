/*
 * A binder-side type of the media session interface (media3 session AIDL).
 */
package unnamed;

public interface ControllerCallback {
}
