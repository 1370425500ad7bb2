/*
 * The SDK's own player, as MediaPlayerWrapper drives it.
 */
package unnamed;

public interface SimplePlayer {
    void addListener(PlayerListenerAdapter listener);

    void setSource(ParcelableRequest mediaInfo);

    void stop();

    void release(CompletionListener listener);
}
