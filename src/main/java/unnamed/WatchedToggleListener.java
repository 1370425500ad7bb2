/*
 * Click handler chosen by kind. Kind 0 toggles an episode's watched state optimistically: it
 * changes the map and views at once through apply, then posts the change in the background and
 * rolls back through apply if the request fails. Kind 3 hands the avatar path holder and preview
 * to ProfilesActivity before launching AvatarsActivity with the current path and the kids box
 * state. Other kinds do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.braravio.app.ui.AvatarsActivity;
import com.braravio.app.ui.DetailsActivity;
import com.braravio.app.ui.ProfilesActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 0: mark a details episode watched or not (first DetailsActivity, second the button, third the Episode, fourth its progress bar).
 * 3: the profile dialog's avatar button (first ProfilesActivity, second the avatar path, third the preview, fourth the kids box):
 * keeps the path and preview for the picker's result, then opens the picker.
 */
public final class WatchedToggleListener implements View.OnClickListener {
    public final int kind;
    public final Object first, second, third, fourth;

    public WatchedToggleListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                DetailsActivity activity = (DetailsActivity) first;
                ImageButton button = (ImageButton) second;
                Episode episode = (Episode) third;
                ProgressBar bar = (ProgressBar) fourth;
                // The button's selected state is the source of truth; each click flips it, so the
                // direction depends on what the last apply set.
                boolean watched = !button.isSelected();
                // The old progress object is captured before apply changes the map, so onError can
                // restore it; null means there was no entry, and rollback removes it again.
                JSONObject before = activity.progressByEpisode.optJSONObject(episode.id);
                // Marking watched stores a new object with concluido true; unmarking removes the
                // entry.
                apply(activity, button, episode, bar, watched, watched ? new JSONObject() : null);
                JSONObject body = new JSONObject();
                ApiClient.put(body, "episodio", episode.id);
                ApiClient.put(body, "concluido", watched);
                // contentKey is preferred when set; either value is URL-encoded into the
                // /titulos/{key}/progresso path.
                String key = activity.contentKey != null ? activity.contentKey : activity.mediaId;
                BackgroundExecutor.execute(new ApiRequestTask("POST", "/titulos/" + ApiClient.encode(key) + "/progresso", body), new TaskCallback() {
                    @Override
                    public void onResult(Object result) {
                    }

                    @Override
                    public void onError(AppException error) {
                        // Rollback calls apply with the original state; when that state was
                        // watched, concluido is set true on the restored object again.
                        apply(activity, button, episode, bar, !watched, before);
                        // handleApiError gets the error first; the toast with its message appears
                        // only when it returns false.
                        if (!activity.handleApiError(error)) AccessCheck.showToast(activity, error.getMessage());
                    }
                });
                return;
            }
            case 3: {
                ProfilesActivity activity = (ProfilesActivity) first;
                // The array is stored as the same reference, so any write to element 0 is shared
                // with the caller; element 0 is the current path sent to the picker.
                activity.pendingAvatarPath = (String[]) second;
                activity.pendingPreview = (ImageView) third;
                activity.pickerLauncher.launch(AvatarsActivity.criarIntent(activity, activity.pendingAvatarPath[0], ((CheckBox) fourth).isChecked()));
                return;
            }
            default:
                return;
        }
    }

    static void apply(DetailsActivity activity, ImageButton button, Episode episode, ProgressBar bar, boolean watched, JSONObject progress) {
        // A JSONException from put is ignored, so the views below are still updated even if the
        // map write fails.
        try {
            if (progress == null) {
                activity.progressByEpisode.remove(episode.id);
            } else {
                if (watched) progress.put("concluido", true);
                activity.progressByEpisode.put(episode.id, progress);
            }
        } catch (JSONException ignored) {
        }
        button.setSelected(watched);
        // The description switches between the mark and unmark wording, so accessibility services
        // announce what the next click will do.
        button.setContentDescription((watched ? "Desmarcar " : "Marcar ") + episode.getLabel() + " como visto");
        // A watched episode shows the bar at 1000 and visible; an unwatched one resets it to 0 and
        // hides it.
        bar.setProgress(watched ? 1000 : 0);
        bar.setVisibility(watched ? View.VISIBLE : View.GONE);
    }
}
