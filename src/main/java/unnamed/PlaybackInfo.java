/*
 * Playback information a MediaControl reports.
 */
package unnamed;

public class PlaybackInfo {
}
