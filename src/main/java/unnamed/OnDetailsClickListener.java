/*
 * Handles taps on the details screen's buttons, one listener instance per button, with actionId
 * choosing the action and the activity supplying all state. Actions close the screen, start
 * playback, pick an episode range, toggle the list entry, rate, share, report or open comments.
 * Network work goes through BackgroundExecutor as a task plus a callback that reports back to the
 * activity. Most actions do nothing when the activity has no content key or preview loaded.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.animora.anm.R;
import com.braravio.app.MovixApp;
import com.braravio.app.ui.CommentsActivity;
import com.braravio.app.ui.DetailsActivity;
import com.braravio.app.ui.PlayerActivity;

import java.util.ArrayList;
import java.util.List;

public final class OnDetailsClickListener implements View.OnClickListener {
    public final int actionId;
    public final DetailsActivity activity;

    public OnDetailsClickListener(DetailsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DetailsActivity activity = this.activity;
        switch (actionId) {
            case 0: {
                activity.finish();
                break;
            }
            case 1:
                PlayerActivity.start(activity, activity.mediaId, null);
                break;
            case 2: {
                // Episodes are offered in ranges of 30.
                List<OptionItem> ranges = new ArrayList<>();
                List<Integer> indexes = new ArrayList<>();
                int i = 0;
                // Ranges are blocks of 30 list positions. With 65 episodes, i takes 0, 30 and 60,
                // and the last range ends at index 64 because j is clamped to size minus 1. An
                // empty episode list gives no rows.
                while (i < activity.seasonEpisodes.size()) {
                    int end = i + 30;
                    int j = (Math.min(end, activity.seasonEpisodes.size()) - 1);
                    boolean containsCurrent = false;
                    int k = i;
                    while (k <= j) {
                        // An episode whose id is null throws here, because equals is called on it.
                        if (((Episode) activity.seasonEpisodes.get(k)).id.equals(activity.currentEpisodeId)) {
                            containsCurrent = true;
                        }
                        k++;
                    }
                    // Labels use the episodes' own numbers, not their list positions, so gaps in
                    // numbering show up in the label.
                    String label = "Episódios " + ((Episode) activity.seasonEpisodes.get(i)).number + " a " + ((Episode) activity.seasonEpisodes.get(j)).number;
                    String subtitle = null;
                    if (containsCurrent) {
                        subtitle = activity.continuing ? "Onde você parou" : "Próximo para assistir";
                    }
                    ranges.add(new OptionItem(label, 0, subtitle, containsCurrent));
                    // indexes runs parallel to ranges and gives each row's first list index to
                    // the ActionDispatcher.
                    indexes.add(i);
                    i = end;
                }
                OptionDialog dialog = new OptionDialog(activity);
                dialog.title = "Ir para o episódio";
                dialog.show(ranges, new ActionDispatcher(activity, 9, indexes));
                break;
            }
            case 3: {
                // The button updates before the background save, so the screen shows the new state
                // at once. The task and the callback both get the new value.
                boolean toggledOn = !activity.inList;
                activity.inList = toggledOn;
                activity.updateFavoriteButton();
                BackgroundExecutor.execute(new FavoriteTask(activity, toggledOn), new FavoriteCallback(activity, toggledOn, 2));
                break;
            }
            case 4:
                if (activity.contentKey != null) {
                    List<OptionItem> list = new ArrayList<>();
                    // The selected state follows the sign of rating: positive marks the first
                    // option and negative marks the second. Only a non-zero rating adds the remove
                    // option as a third row.
                    list.add(new OptionItem("Gostei", R.drawable.ic_thumb_up, "Mais títulos parecidos no seu Início", activity.rating > 0));
                    list.add(new OptionItem("Não curti", R.drawable.ic_thumb_down, "Menos títulos como este", activity.rating < 0));
                    if (activity.rating != 0) {
                        list.add(new OptionItem("Tirar avaliação", R.drawable.ic_close, null, false));
                    }
                    OptionDialog dialog = new OptionDialog(activity);
                    // Falls back to a fixed title when no preview is loaded.
                    dialog.title = activity.preview != null ? activity.preview.title : "Avaliar";
                    dialog.show(list, new RateCallback(activity));
                }
                break;
            case 5:
                if (activity.preview != null) {
                    activity.startActivity(Intent.createChooser(new Intent("android.intent.action.SEND").setType("text/plain")
                            .putExtra("android.intent.extra.SUBJECT", activity.preview.title)
                            .putExtra("android.intent.extra.TEXT", "Assista " + activity.preview.title + " na Animora!"), "Compartilhar"));
                }
                break;
            case 6:
                if (activity.contentKey != null) {
                    // Guests get a sign-up prompt instead of a report task.
                    if (MovixApp.instance.appState.isGuest()) {
                        activity.showSignUpPrompt("Crie sua conta grátis (ou entre) para reportar problemas.", null);
                    } else {
                        BackgroundExecutor.execute(new MovixTask(6), new ReportCallback(activity, 7));
                    }
                }
                break;
            default:
                // Every actionId outside 0 to 6 lands here and opens the comments screen, with the
                // content key and title passed as extras.
                if (activity.contentKey != null && activity.preview != null && !MovixApp.instance.appState.isRestricted()) {
                    String contentKey = activity.contentKey;
                    String title = activity.preview.title;
                    activity.startActivity(new Intent(activity, CommentsActivity.class).putExtra("titulo", contentKey).putExtra("nome", title));
                }
                break;
        }
    }
}
