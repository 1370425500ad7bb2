/*
 * Forwards the SDK player's events to an EventCallback for one MediaPlayerWrapper.
 */
package unnamed;

public final class PlayerListenerAdapter {
    public final MediaPlayerWrapper wrapper;
    public final EventCallback callback;

    public PlayerListenerAdapter(MediaPlayerWrapper wrapper, EventCallback callback) {
        this.wrapper = wrapper;
        this.callback = callback;
    }
}
