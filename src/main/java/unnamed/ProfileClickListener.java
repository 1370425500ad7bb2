/*
 * Click handler for a profile tile. Kind 0 opens the delete confirmation. For other kinds, the add
 * tile opens an empty dialog, managing mode opens the dialog for this profile, and otherwise the
 * profile becomes active and the home screen starts.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.braravio.app.MovixApp;
import com.braravio.app.ui.HomeActivity;
import com.braravio.app.ui.ProfilesActivity;

/** Profile tile: 0 delete (confirm); 1 add, edit while managing, otherwise switch to it and go home. */
public final class ProfileClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final Profile profile;
    public final int kind;

    public ProfileClickListener(ContentAdapter adapter, Profile profile, int kind) {
        this.adapter = adapter;
        this.profile = profile;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The adapter's host must be a ProfilesActivity, or this cast throws ClassCastException.
        ProfilesActivity activity = (ProfilesActivity) adapter.host;
        if (kind == 0) {
            activity.confirmDelete(profile);
        } else if (profile.addEntry) {
            activity.showProfileDialog(null);
        } else if (activity.managing) {
            activity.showProfileDialog(profile);
        } else {
            MultiTypeHandler state = MovixApp.instance.appState;
            // The avatar is stored separately, under the "profile_avatar" key of the same
            // SharedPreferences that the other screens read.
            state.saveProfile(profile.id, profile.colorIndex, profile.name, profile.kids);
            ((SharedPreferences) state.target).edit().putString("profile_avatar", profile.avatarPath).apply();
            // NEW_TASK together with CLEAR_TASK removes the profiles screen from the back stack,
            // so Back does not return to it.
            activity.startActivity(new Intent(activity, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
