/*
 * Profile dialog actions: kind 0 deletes the profile (DELETE /perfis/{id}) and reloads the grid,
 * kind 1 asks for the confirmation first.
 */
package unnamed;

import com.braravio.app.MovixApp;
import com.braravio.app.ui.ProfilesActivity;

public final class ProfileActionListener implements Runnable, TaskCallback {
    public final int kind;
    public final ProfilesActivity activity;
    public final Profile profile;

    public ProfileActionListener(ProfilesActivity activity, Profile profile, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.profile = profile;
    }

    /**
     * Kind 1 only opens the confirmation. Any other kind sends the delete on a background thread,
     * with this object as its callback.
     */
    @Override
    public final void run() {
        if (this.kind == 1) {
            this.activity.confirmDelete(this.profile);
            return;
        }
        // The id is URL-encoded, so characters such as a slash stay inside one path segment.
        String path = "/perfis/" + ApiClient.encode(this.profile.id);
        BackgroundExecutor.execute(() -> MovixApp.instance.apiClient.request("DELETE", path, null), this);
    }

    @Override
    public final void onResult(Object result) {
        MultiTypeHandler store = MovixApp.instance.appState;
        // If the deleted profile is the active one in app state, it is cleared before the grid
        // reloads.
        if (this.profile.id.equals(store.getProfileId())) store.clearProfile();
        this.activity.loadProfiles();
    }

    @Override
    public final void onError(AppException error) {
        // handleApiError returns false when it did not handle the error; in that case the raw
        // message is shown.
        if (!this.activity.handleApiError(error)) AccessCheck.showMessage(this.activity, error.getMessage());
    }
}
