/*
 * Kind 10: the start screen's GET /perfis callback. A single profile is chosen at once; with
 * several the profile picker opens; either way (or on a failure) start goes on.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;

import com.braravio.app.ui.ProfilesActivity;
import com.braravio.app.ui.StartActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The first object must be a StartActivity and the second a MultiTypeHandler; flag is passed
 * unchanged to StartActivity.proceed.
 */
public final class CallbackPair implements TaskCallback {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public CallbackPair(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void onResult(Object result) {
        StartActivity activity = (StartActivity) this.first;
        MultiTypeHandler state = (MultiTypeHandler) this.second;
        // Expects the result to be a JSONObject; a missing or non-array perfis value gives null.
        JSONArray profiles = ((JSONObject) result).optJSONArray("perfis");
        // More than one profile opens the picker and finishes this screen without calling proceed.
        if (profiles != null && profiles.length() > 1) {
            activity.startActivity(new Intent(activity, ProfilesActivity.class));
            activity.finish();
            return;
        }
        // A missing or empty array leaves profile null, so nothing is saved and start proceeds;
        // exactly one profile is saved first.
        JSONObject profile = profiles != null ? profiles.optJSONObject(0) : null;
        if (profile != null) {
            state.saveProfile(profile.optString("id"), profile.optInt("cor"), profile.optString("nome"), profile.optBoolean("infantil"));
            ((SharedPreferences) state.target).edit().putString("profile_avatar", JsonFields.readString("avatar", profile)).apply();
        }
        StartActivity.proceed(activity, state, this.flag);
    }

    @Override
    public void onError(AppException error) {
        StartActivity activity = (StartActivity) this.first;
        // When handleApiError returns true, the error is taken as handled and proceed is not
        // called.
        if (!activity.handleApiError(error)) StartActivity.proceed(activity, (MultiTypeHandler) this.second, this.flag);
    }
}
