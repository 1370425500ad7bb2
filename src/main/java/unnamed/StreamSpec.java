/*
 * A side-loaded stream of a request (media3 MediaItem.SubtitleConfiguration).
 */
package unnamed;

public final class StreamSpec {
}
