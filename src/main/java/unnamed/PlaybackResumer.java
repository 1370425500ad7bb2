/*
 * Sends command 2 to the service's controller only when the service reports ready. Otherwise
 * resume does nothing and nothing is queued.
 */
package unnamed;

public final class PlaybackResumer {
    public final PlaybackService host;

    public PlaybackResumer(PlaybackService playbackService) {
        this.host = playbackService;
    }

    public final void resume() {
        PlaybackService host = this.host;
        if (host.isReady) {
            host.controller.sendCommand(2);
        }
    }
}
