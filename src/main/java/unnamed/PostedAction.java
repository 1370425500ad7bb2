package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.media3.exoplayer.audio.AudioSink;

import com.braravio.app.ui.RequestsActivity;

/**
 * Runnables by kind. 25: open the request screen seeded with the search text (first SearchActivity,
 * second the query); 12: start the postponed details transition once (first DetailsActivity, second
 * a boolean[1] flag); 17: bind the hero's new item and fade its content back in (first
 * HeroViewHolder, second MediaTitle); 0: open the avatar picker for the current profile (first
 * AccountActivity, second the app state); 10: tell an audio sink listener that its track was
 * released (first AudioSinkListener, second the track's configuration).
 */
public final class PostedAction implements Runnable {
    public final int kind;
    public final Object first, second;

    public PostedAction(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25: {
                Activity activity = (Activity) first;
                activity.startActivity(new Intent(activity, RequestsActivity.class).putExtra("consulta", (String) second));
                return;
            }
            case 12: {
                boolean[] shown = (boolean[]) second;
                if (!shown[0]) {
                    shown[0] = true;
                    ((Activity) first).startPostponedEnterTransition();
                }
                return;
            }
            case 17: {
                HeroViewHolder holder = (HeroViewHolder) first;
                holder.bindItem((MediaTitle) second);
                holder.contentView.animate().alpha(1f).setDuration(220).start();
                return;
            }
            case 0: {
                com.braravio.app.ui.AccountActivity activity = (com.braravio.app.ui.AccountActivity) first;
                MultiTypeHandler store = (MultiTypeHandler) second;
                activity.signInLauncher.launch(com.braravio.app.ui.AvatarsActivity.criarIntent(activity,
                        ((android.content.SharedPreferences) store.target).getString("profile_avatar", null), store.isKidsProfile()));
                return;
            }
            case 10:
                ((AudioSinkListener) first).onAudioTrackReleased((AudioSink.AudioTrackConfig) second);
                return;
            default:
                return;
        }
    }
}
