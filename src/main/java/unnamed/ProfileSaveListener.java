/*
 * "Salvar" of the profile dialog: creates (POST /perfis) or updates (POST /perfis/{id}) the profile,
 * then reloads the grid; it is also the callback of its own request.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.EditText;

import com.braravio.app.MovixApp;
import com.braravio.app.ui.ProfilesActivity;

public final class ProfileSaveListener implements Runnable, TaskCallback {
    public final ProfilesActivity activity;
    public final Profile editing;
    public final EditText name;
    public final CheckBox kids;
    /**
     * color and avatarPath are one-element arrays, so the dialog can change them after this
     * listener is built; run and onResult read index 0 at the time they execute.
     */
    public final int[] color;
    public final String[] avatarPath;
    /**
     * Set in run and read in onResult, so the locally stored name matches the trimmed text that
     * was sent.
     */
    public String savedName;

    public ProfileSaveListener(ProfilesActivity activity, Profile editing, EditText name, CheckBox kids, int[] color, String[] avatarPath) {
        this.activity = activity;
        this.editing = editing;
        this.name = name;
        this.kids = kids;
        this.color = color;
        this.avatarPath = avatarPath;
    }

    @Override
    public final void run() {
        String value = this.name.getText().toString().trim();
        // An empty or whitespace-only name shows a toast and sends nothing.
        if (value.isEmpty()) {
            AccessCheck.showToast(this.activity, "Digite um nome para o perfil.");
            return;
        }
        this.savedName = value;
        // A null editing profile means create, sent as POST /perfis; otherwise the encoded id is
        // appended to update that profile.
        String path = this.editing == null ? "/perfis" : "/perfis/" + ApiClient.encode(this.editing.id);
        // Read on the UI thread before the background request, so the lambda never touches the
        // CheckBox.
        boolean kidsValue = this.kids.isChecked();
        BackgroundExecutor.execute(() -> MovixApp.instance.apiClient.request("POST", path,
                ApiClient.buildProfileBody(value, this.color[0], this.avatarPath[0], kidsValue)), this);
    }

    @Override
    public final void onResult(Object result) {
        MultiTypeHandler store = MovixApp.instance.appState;
        // Local state is rewritten only when the edited profile is the active one; creating a
        // profile or editing another one leaves the active profile alone.
        if (this.editing != null && this.editing.id.equals(store.getProfileId())) {
            store.saveProfile(this.editing.id, this.color[0], this.savedName, this.kids.isChecked());
            ((android.content.SharedPreferences) store.target).edit().putString("profile_avatar", this.avatarPath[0]).apply();
        }
        this.activity.loadProfiles();
    }

    @Override
    public final void onError(AppException error) {
        // Shows the message only when handleApiError returns false, meaning it did not handle the
        // error.
        if (!this.activity.handleApiError(error)) AccessCheck.showMessage(this.activity, error.getMessage());
    }
}
