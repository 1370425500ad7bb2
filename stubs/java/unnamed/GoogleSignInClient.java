/*
 * Stand-in for Google sign-in (Play Services / Credential Manager ID-token request). It answers on
 * the main thread with "standin.<clientId>.<account>", an ID token the stand-in backend's
 * POST /auth/google accepts; the account is the setting "movix.google.account" (an empty value
 * answers as a cancelled sign-in).
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class GoogleSignInClient {
    public interface Callback {
        void onIdToken(String idToken);

        void onSignInFailed(String message);
    }

    public static String account = System.getProperty("movix.google.account", "ana-google-id");

    public static void requestIdToken(Activity activity, String clientId, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (clientId == null || account == null || account.isEmpty()) callback.onSignInFailed("Login com Google cancelado.");
            else callback.onIdToken("standin." + clientId + "." + account);
        });
    }
}
