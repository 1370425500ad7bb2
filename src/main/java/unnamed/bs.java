/*
 * Account accessor handed to an API client's getRemoteService (PlaybackController.m).
 */
package unnamed;

public interface bs {
}
