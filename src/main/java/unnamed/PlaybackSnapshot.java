/*
 * The player state an analytics event reports: playback state and the current error, if any.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;

public final class PlaybackSnapshot {
    public final int state;
    public final ExoPlaybackException error;

    public PlaybackSnapshot(int state, ExoPlaybackException error) {
        this.state = state;
        this.error = error;
    }
}
