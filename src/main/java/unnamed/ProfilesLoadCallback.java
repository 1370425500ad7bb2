/*
 * Callback of GET /perfis on the profiles screen (kind 13): fills the grid, plus the "add" tile.
 */
package unnamed;

import com.braravio.app.ui.ProfilesActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProfilesLoadCallback implements TaskCallback {
    public final int kind;
    public final ProfilesActivity activity;

    public ProfilesLoadCallback(ProfilesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        ProfilesActivity a = this.activity;
        // A result that arrives after the screen is finishing or destroyed is dropped, so no views
        // are touched.
        if (a.isFinishing() || a.isDestroyed()) return;
        JSONArray list = ((JSONObject) result).optJSONArray("perfis");
        a.profiles.clear();
        // A missing "perfis" array leaves the list empty, and null entries are skipped.
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject json = list.optJSONObject(i);
            if (json != null) a.profiles.add(Profile.fromJson(json));
        }
        // The add tile appears only while there is room: with maxProfiles 5, four profiles give
        // five tiles and five profiles give five tiles with no add entry.
        if (a.profiles.size() < a.maxProfiles) {
            Profile add = new Profile();
            add.addEntry = true;
            a.profiles.add(add);
        }
        a.hideStatusView();
        a.adapter.notifyDataSetChanged();
        if (AccessCheck.isTv(a)) {
            // On TV, a UiTask of kind 1 is queued on the list view, so it runs after this callback
            // returns.
            a.findViewById(com.animora.anm.R.id.profiles_list).post(new UiTask(this, 1));
        }
    }

    @Override
    public final void onError(AppException error) {
        // Reports the error unless the screen is finishing, and passes a UiTask of kind 2 on the
        // activity to showError.
        if (!this.activity.isFinishing()) this.activity.showError(error, new UiTask(this.activity, 2));
    }
}
