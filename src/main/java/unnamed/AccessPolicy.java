/*
 * The access policy a title may ask for before playing, sent by the start config ("acesso"): its
 * mode ("exigir" = required) is a preference; the policy in force (title and text) is kept in
 * current once loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.braravio.app.MovixApp;

import org.json.JSONObject;

public final class AccessPolicy {
    public static JSONObject current;

    private AccessPolicy() {
    }

    public static String getMode(Activity activity) {
        return ((SharedPreferences) MovixApp.instance.appState.target).getString("acesso_modo", null);
    }

    public static void showPrompt(Activity activity, boolean required) {
        JSONObject policy = current;
        if (policy == null || activity.isFinishing()) return;
        AlertBuilder builder = new AlertBuilder(activity).setTitle(policy.optString("titulo"));
        builder.params.message = policy.optString("mensagem");
        builder.params.positiveText = "OK";
        builder.create().show();
    }
}
