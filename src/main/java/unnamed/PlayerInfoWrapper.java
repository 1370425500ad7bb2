/*
 * Exposes a PlaybackState through getters that read it afresh on every call. The error message is
 * always empty and ad playback is always reported as false, whatever the state holds.
 */
package unnamed;

public class PlayerInfoWrapper {

    public final PlaybackState state;

    public PlayerInfoWrapper(PlaybackState state) {
        this.state = state;
    }

    public TrackSelectionArray getPlaybackParams() {
        return state.trackSelection;
    }

    public String getErrorMessage() {
        return "";
    }

    public boolean isLoading() {
        return state.loading;
    }

    public boolean isPlaying() {
        return state.playing;
    }

    public boolean isPaused() {
        return state.paused;
    }

    public boolean isAdPlaying() {
        return false;
    }
}
