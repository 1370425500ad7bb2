/*
 * Login screen buttons: 0 asks for a new pairing code, 1 signs in with Google, 2 continues as
 * guest. Sign-in replies go to MultiTypeHandler kind 12.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.braravio.app.MovixApp;
import com.braravio.app.ui.LoginActivity;

/**
 * One instance per button kind; the kind 1 instance is also passed as the sign-in callback, so it
 * receives the token or the failure.
 */
public final class LoginClickListener implements View.OnClickListener, GoogleSignInClient.Callback {
    public final LoginActivity activity;
    public final int kind;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                activity.requestPairingCode();
                return;
            case 1:
                // Busy is set before the token request; on this path it is cleared only in
                // onSignInFailed, and a token is passed on to the background task.
                activity.setBusy(true);
                activity.showMessage(null);
                GoogleSignInClient.requestIdToken(activity,
                        ((SharedPreferences) MovixApp.instance.appState.target).getString("google_client", null), this);
                return;
            default:
                activity.setBusy(true);
                // The guest path runs MovixTask 28 off the main thread and uses the same reply
                // handler as the token path.
                BackgroundExecutor.execute(new MovixTask(28), new MultiTypeHandler(activity, 12));
                return;
        }
    }

    @Override
    public void onIdToken(String idToken) {
        // The id token is handed to SignInTask 23 on the background executor, and busy stays set
        // here.
        BackgroundExecutor.execute(new SignInTask(idToken, 23), new MultiTypeHandler(activity, 12));
    }

    @Override
    public void onSignInFailed(String message) {
        // On failure, busy is cleared and the message replaces the null shown when the request
        // started.
        activity.setBusy(false);
        activity.showMessage(message);
    }
}
