package unnamed;

/* Audio sink listener told when a released audio track is gone. */
public interface AudioSinkListener {
    void onAudioTrackReleased(W config);
}
