/*
 * Receives a resolved direct source URL; plays it when the request is still the current one,
 * else tries the next source.
 */
package unnamed;

import androidx.media3.common.MediaItem;

import com.braravio.app.ui.PlayerActivity;

public final class PlaybackCallback implements TaskCallback {
    public final PlayerActivity activity;
    public final int stamp;

    public PlaybackCallback(PlayerActivity activity, int stamp) {
        this.activity = activity;
        this.stamp = stamp;
    }

    @Override
    public void onResult(Object result) {
        PlayerActivity a = activity;
        if (stamp != a.requestCounter || a.isFinishing() || a.player == null) return;
        a.player.setMediaItem(MediaItem.fromUri((String) result), Math.max(0, a.lastPosition));
        a.player.prepare();
        a.player.setPlayWhenReady(!a.inBackground);
        a.playerView.requestFocus();
    }

    @Override
    public void onError(AppException error) {
        if (stamp != activity.requestCounter || activity.isFinishing() || activity.player == null) return;
        PlayerActivity.onSourceFailed(activity);
    }
}
