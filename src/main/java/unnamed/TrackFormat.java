/*
 * The format of the track a load belongs to (media3 Format).
 */
package unnamed;

public final class TrackFormat {
}
