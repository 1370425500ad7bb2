/*
 * Told about an ad video's playback: play, pause, skips, volume and completion.
 */
package unnamed;

public interface PlayerEventListener {
    void onPlay();

    void onPause();

    void onSkipForward();

    void onSkipBackward();

    void onVolume(int volume);

    void onComplete();
}
