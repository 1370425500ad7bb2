/*
 * Told about a remote media client's status, metadata, queue, ad breaks, errors and end of
 * playback.
 */
package unnamed;

public interface MediaListener {
    void onStatusUpdated();

    void onMetadataUpdated();

    void onQueueStatusUpdated();

    void onAdBreakStatusUpdated();

    void onMediaError(Object details);

    void onPlaybackEnded();
}
