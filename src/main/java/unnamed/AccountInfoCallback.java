/*
 * Callback of the account info request (kind 1): fills the account screen's fields, then redraws it.
 */
package unnamed;

import android.content.SharedPreferences;

import com.braravio.app.MovixApp;
import com.braravio.app.ui.AccountActivity;
import com.braravio.app.ui.DevicesActivity;

import org.json.JSONObject;

/**
 * onResult ignores kind and treats the reply as the account JSON; any error goes to the activity's
 * handler first.
 */
public final class AccountInfoCallback implements TaskCallback {
    public final int kind;
    public final AccountActivity activity;

    public AccountInfoCallback(AccountActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        AccountActivity a = this.activity;
        // The reply can arrive after the user has left the screen, so a finishing or destroyed
        // activity is not touched.
        if (a.isFinishing() || a.isDestroyed()) return;
        JSONObject json = (JSONObject) result;
        SharedPreferences prefs = (SharedPreferences) MovixApp.instance.appState.target;
        a.email = json.optString("email", "");
        a.googleLinked = json.optBoolean("google", false);
        // isNull is also true when the key is absent, so a missing or null "apoiadorAte" leaves
        // supporterSince null.
        a.supporterSince = json.isNull("apoiadorAte") ? null : DevicesActivity.parseDate(json.optString("apoiadorAte"));
        // When the keys are missing, the device count falls back to 1 and the watched count to -1.
        a.deviceCount = json.optInt("aparelhos", 1);
        a.watchedCount = json.optInt("assistidos", -1);
        a.hasPassword = json.optBoolean("temSenha", false);
        a.supportOfferEnabled = json.optBoolean("ofertaApoio", false);
        a.loaded = true;
        // Name and admin flag are persisted only for signed-in users and only when the reply
        // carries "nome"; admin defaults to false.
        if (!a.guest && json.has("nome")) {
            prefs.edit().putString("name", json.optString("nome")).putBoolean("admin", json.optBoolean("admin", false)).apply();
        }
        a.updateHeader(a.guest ? "Convidado" : prefs.getString("name", ""));
        a.buildSettingsRows();
    }

    @Override
    public final void onError(AppException error) {
        // handleApiError returns false when it did not deal with the error, and only then is the
        // raw message shown.
        if (!this.activity.handleApiError(error)) {
            AccessCheck.showMessage(this.activity, error.getMessage());
        }
    }
}
