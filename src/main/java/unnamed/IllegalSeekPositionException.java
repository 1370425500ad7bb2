/*
 * A seek to a position the timeline does not have (media3 IllegalSeekPositionException).
 */
package unnamed;

public final class IllegalSeekPositionException extends IllegalStateException {
}
