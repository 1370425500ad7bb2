/*
 * A feature an API client offers (PlaybackController.g).
 */
package unnamed;

public class Gm {
}
