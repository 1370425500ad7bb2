/*
 * Callback of a remote media client (cast session): every event does nothing unless overridden.
 */
package unnamed;

public abstract class MediaClientCallback {
    public void onSendingRequest() {
    }

    public void onStatusUpdated() {
    }

    public void onMetadataUpdated() {
    }

    public void onPreloadStatusUpdated() {
    }

    public void onQueueStatusUpdated() {
    }

    public void onAdBreakStatusUpdated() {
    }

    public void onMediaError(TagInfo error) {
    }

    public void onPlaybackEnded() {
    }

    public void onStateChanged(int value) {
    }
}
