package unnamed;

/* Audio sink listener told when a released audio track is gone. */
public interface MS {
    void onAudioTrackReleased(W config);
}
