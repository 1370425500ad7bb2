/*
 * The track selections of a player state.
 */
package unnamed;

public final class TrackSelectionArray {
}
