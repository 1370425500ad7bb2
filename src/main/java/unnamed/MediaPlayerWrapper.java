/*
 * Adapts a SimplePlayer to the MediaLoader contract, with load, stop and release going straight to
 * the player. The constructor builds the player from the base config, the context, the data source
 * and a fresh LoadControl. It then registers a listener adapter tied to this wrapper and the
 * callback.
 */
package unnamed;

import android.content.Context;

public final class MediaPlayerWrapper implements MediaLoader {
    public final long timeoutMs;
    public final SimplePlayer player;

    public MediaPlayerWrapper(long timeoutMs, Context context, EventCallback callback, MediaConfig mediaConfig, String dataSource) {
        this.timeoutMs = timeoutMs;
        MediaConfig base = mediaConfig.base;
        LoadControl loadControl = new LoadControl();
        // A null data source fails here with a NullPointerException, before the player is built.
        dataSource.getClass();
        this.player = (SimplePlayer) new PlayerBuilder(base, context, dataSource, loadControl).playerProvider.get();
        this.player.addListener(new PlayerListenerAdapter(this, callback));
    }

    @Override
    public final void stop() {
        player.stop();
    }

    @Override
    public final void load(ParcelableRequest mediaInfo) {
        player.setSource(mediaInfo);
    }

    @Override
    public final void release() {
        CompletionListener listener = new CompletionListener(null);
        player.release(listener);
    }
}
