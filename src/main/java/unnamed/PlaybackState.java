/*
 * Player state a PlayerInfoWrapper reads: the track selections and the loading, playing and
 * paused flags.
 */
package unnamed;

public class PlaybackState {
    public TrackSelectionArray trackSelection;
    public boolean loading;
    public boolean playing;
    public boolean paused;
}
