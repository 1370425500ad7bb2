/*
 * Callbacks told when the user signs out of an API client (PlaybackController.i).
 */
package unnamed;

public interface X6 {
}
