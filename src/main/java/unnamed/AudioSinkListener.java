package unnamed;

import androidx.media3.exoplayer.audio.AudioSink;

/* Audio sink listener told when a released audio track is gone. */
public interface AudioSinkListener {
    void onAudioTrackReleased(AudioSink.AudioTrackConfig config);
}
