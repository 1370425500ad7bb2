/*
 * View holder that looks up the item_profile views once when it is created. Binding can then set
 * the initial, avatar, name, kids badge, edit icon and delete button without repeated findViewById
 * calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.animora.anm.R;

/** Row of item_profile. */
public final class ProfileHolder extends ItemHolder {
    public final TextView initialView, nameView;
    public final ImageView avatarView;
    public final View kidsBadge, editIcon, deleteButton;

    public ProfileHolder(View itemView) {
        super(itemView);
        initialView = itemView.findViewById(R.id.profile_initial);
        avatarView = itemView.findViewById(R.id.profile_avatar);
        nameView = itemView.findViewById(R.id.profile_name);
        kidsBadge = itemView.findViewById(R.id.profile_kids);
        editIcon = itemView.findViewById(R.id.profile_edit);
        deleteButton = itemView.findViewById(R.id.profile_delete);
    }
}
