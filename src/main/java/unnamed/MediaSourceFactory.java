/*
 * Builds a media period for a request (media3 MediaSource.Factory).
 */
package unnamed;

public interface MediaSourceFactory {
    void setEnabled(boolean enabled);

    MediaPeriod createMediaSource(MediaRequest request);

    void setProgressState(ProgressState progressState);
}
