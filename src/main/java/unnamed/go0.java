/*
 * Progress callbacks of an API client's connect (PlaybackController.d).
 */
package unnamed;

public interface go0 {
}
