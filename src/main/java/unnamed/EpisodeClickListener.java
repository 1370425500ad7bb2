package unnamed;

import android.view.View;

import com.braravio.app.ui.CatalogActivity;
import com.braravio.app.ui.DetailsActivity;
import com.braravio.app.ui.PlayerActivity;

import java.util.ArrayList;

/**
 * Click listeners by kind. 0: the autoplay switch row (first MultiTypeHandler, second the switch);
 * 1: pick an avatar (first ContentAdapter, second AvatarItem); 2: catalog sort options (first
 * CatalogActivity, second the sort button); 4: reveal a spoiler comment (first Comment, second
 * CommentHolder); 5: play a details episode row (first DetailsActivity, second Episode); 6: run the
 * synopsis toggle (second Runnable); 9: the profiles manage button (first ProfilesActivity, second
 * the button); 10: dismiss a dialog, then run (first a one-element Dialog array, second Runnable).
 */
public final class EpisodeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first, second;

    public EpisodeClickListener(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                CatalogActivity activity = (CatalogActivity) first;
                ArrayList<OptionItem> items = new ArrayList<>();
                for (int i = 0; i < CatalogActivity.sortLabels.length; i++) {
                    items.add(new OptionItem(CatalogActivity.sortLabels[i], CatalogActivity.sortIcons[i],
                            CatalogActivity.sortDescriptions[i], i == activity.sortIndex));
                }
                OptionDialog dialog = new OptionDialog(activity);
                dialog.title = "Ordenar por";
                dialog.show(items, new ActionDispatcher(activity, 2, second));
                return;
            }
            case 4: {
                Comment comment = (Comment) first;
                CommentHolder holder = (CommentHolder) second;
                comment.revealed = true;
                holder.bodyView.setVisibility(View.VISIBLE);
                holder.spoilerCover.setVisibility(View.GONE);
                return;
            }
            case 5: {
                DetailsActivity activity = (DetailsActivity) first;
                PlayerActivity.start(activity, activity.mediaId, ((Episode) second).id);
                return;
            }
            case 0: {
                android.widget.CompoundButton toggle = (android.widget.CompoundButton) second;
                toggle.setChecked(!toggle.isChecked());
                ((android.content.SharedPreferences) ((MultiTypeHandler) first).target).edit().putBoolean("autoplay_next", toggle.isChecked()).apply();
                return;
            }
            case 1: {
                com.braravio.app.ui.AvatarsActivity activity = (com.braravio.app.ui.AvatarsActivity) ((ContentAdapter) first).host;
                AvatarItem avatar = (AvatarItem) second;
                activity.setResult(android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("avatar_id", avatar.avatarId).putExtra("avatar_url", avatar.imageUrl));
                activity.finish();
                return;
            }
            case 9: {
                com.braravio.app.ui.ProfilesActivity activity = (com.braravio.app.ui.ProfilesActivity) first;
                activity.managing = !activity.managing;
                ((android.widget.TextView) second).setText(activity.managing ? "Concluir" : "Gerenciar");
                activity.adapter.notifyDataSetChanged();
                return;
            }
            case 10: {
                android.app.Dialog dialog = ((android.app.Dialog[]) first)[0];
                if (dialog != null) dialog.dismiss();
                ((Runnable) second).run();
                return;
            }
            case 6:
                ((Runnable) second).run();
                return;
            default:
                return;
        }
    }
}
