/*
 * Drives sign-in, in one of two modes chosen once in onCreate. TVs and devices where the Play
 * Services check fails or throws use a pairing-code screen; other devices show a Google button and
 * a guest option. In pairing mode, onResume turns on polling and requests a code, schedulePoll
 * reposts pollRunnable every pollIntervalMs while polling is on and a code exists, and onPause
 * stops it. saveSessionAndOpenHome stores the session in the shared preferences and replaces the
 * task with the home screen.
 */
package com.braravio.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.animora.anm.R;
import com.braravio.app.MovixApp;

import org.json.JSONObject;

import unnamed.ActivityTask;
import unnamed.SignInTask;
import unnamed.AppShellActivity;
import unnamed.MovixTask;
import unnamed.DispatchRunnable;
import unnamed.MultiTypeHandler;
import unnamed.BackgroundExecutor;
import unnamed.PlayServicesCheck;
import unnamed.AccessCheck;
import unnamed.PlayServicesVersion;
import unnamed.LoginClickListener;

/**
 * Login: na TV (ou sem Play Services) por código de pareamento consultado
 * periodicamente; nos demais aparelhos com Google ou como convidado.
 */
public class LoginActivity extends AppShellActivity {

    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    public String pairingCode;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView messageText;
    public Button googleButton;
    public View guestButton;
    public boolean polling;
    public boolean pairingMode;
    /**
     * Delay between pairing polls, 3 s unless changed.
     */
    public long pollIntervalMs = 3000;
    public final DispatchRunnable pollRunnable = new DispatchRunnable(this, 26);

    /**
     * Cancels any pending poll and clears pairingCode first, so schedulePoll posts nothing until a
     * new code is set. Then it shows a dotted placeholder and requests a code in the background.
     */
    public final void requestPairingCode() {
        handler.removeCallbacks(pollRunnable);
        pairingCode = null;
        ((TextView) findViewById(R.id.login_tv_code)).setText("\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7");
        ((TextView) findViewById(R.id.login_tv_hint)).setText("Gerando código\u2026");
        BackgroundExecutor.execute(new SignInTask(null, 20), new ActivityTask(this, 11));
    }

    public final void schedulePoll() {
        handler.removeCallbacks(pollRunnable);
        // Removing before posting keeps at most one poll pending. Nothing is posted after onPause,
        // or while the code is still unknown.
        if (polling && pairingCode != null) handler.postDelayed(pollRunnable, pollIntervalMs);
    }

    public final void setBusy(boolean busy) {
        // The Google button is enabled only when the screen is not busy and a "google_client"
        // value is stored. The guest button depends only on busy.
        boolean googleConfigured = ((SharedPreferences) MovixApp.instance.appState.target).getString("google_client", null) != null;
        googleButton.setEnabled(!busy && googleConfigured);
        guestButton.setEnabled(!busy);
    }

    public final void showMessage(String value) {
        messageText.setText(value);
        messageText.setVisibility(value == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Writes the token, the name and the admin and guest flags in one apply. If "usuario" is
     * missing, the name is empty and both flags are false.
     */
    public static void saveSessionAndOpenHome(LoginActivity activity, JSONObject response) {
        JSONObject user = response.optJSONObject("usuario");
        MultiTypeHandler state = MovixApp.instance.appState;
        String sessionToken = response.optString("token");
        String name = user != null ? user.optString("nome") : "";
        boolean admin = user != null && user.optBoolean("admin");
        boolean guest = user != null && user.optBoolean("convidado");
        ((SharedPreferences) state.target).edit().putString("token", sessionToken).putString("name", name)
                .putBoolean("admin", admin).putBoolean("guest", guest).apply();
        Intent intent = new Intent(activity, HomeActivity.class);
        // NEW_TASK with CLEAR_TASK removes this screen and everything under it, so back from home
        // does not return to login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        boolean upgrade = getIntent().getBooleanExtra("upgrade", false);
        boolean pairing = true;
        // Only a guest session opened with the "upgrade" extra counts as an upgrade. It changes
        // the titles and hides the guest button.
        upgradeRequired = upgrade && MovixApp.instance.appState.isGuest();
        if (!AccessCheck.isTelevision(this)) {
            try {
                // A result of 0 from the availability check is the only case that leaves pairing
                // mode. A failing check or missing classes keep it.
                if (PlayServicesCheck.INSTANCE.checkAvailability(this, PlayServicesVersion.CODE) == 0) {
                    pairing = false;
                }
            } catch (RuntimeException | NoClassDefFoundError e) {
                // Sem Play Services: mantém o pareamento por código
            }
        }
        // A true value here means pairing mode: the code panel is shown and onResume starts
        // polling. A false value shows the Google button instead.
        pairingMode = pairing;

        messageText = findViewById(R.id.login_message);
        googleButton = findViewById(R.id.login_google);
        guestButton = findViewById(R.id.login_guest);
        TextView title = findViewById(R.id.login_title);
        TextView subtitle = findViewById(R.id.login_subtitle);
        if (pairingMode) {
            title.setText(upgradeRequired ? "Entre para assistir" : "Conecte com o celular");
            subtitle.setText("Sem digitar nada na TV.");
            findViewById(R.id.login_tv).setVisibility(View.VISIBLE);
            findViewById(R.id.login_tv_new).setOnClickListener(new LoginClickListener(this, 0));
        } else {
            title.setText(upgradeRequired ? "Entre para assistir" : "Bem-vindo à Animora");
            subtitle.setText(upgradeRequired ? "É grátis. Sua Minha lista vem junto." : "Seus animes favoritos, dublados e legendados.");
            googleButton.setVisibility(View.VISIBLE);
            googleButton.setOnClickListener(new LoginClickListener(this, 1));
            boolean googleConfigured = ((SharedPreferences) MovixApp.instance.appState.target).getString("google_client", null) != null;
            // Without a stored client value, the Google button stays disabled and a message offers
            // the guest route.
            if (!googleConfigured) {
                googleButton.setEnabled(false);
                showMessage("O login com Google está indisponível no momento. Tente mais tarde ou continue como convidado.");
            }
        }
        guestButton.setVisibility(upgradeRequired ? View.GONE : View.VISIBLE);
        guestButton.setOnClickListener(new LoginClickListener(this, 2));

        BackgroundExecutor.execute(new MovixTask(27), new ActivityTask(this, 10));
    }

    public boolean upgradeRequired;

    @Override
    public final void onResume() {
        super.onResume();
        // Nothing polls outside pairing mode. Within it, the first resume requests a code, and
        // later resumes continue polling for the existing one.
        if (!pairingMode) return;
        polling = true;
        if (pairingCode == null) requestPairingCode();
        else schedulePoll();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing polling as well as the callback stops a poll that is already running from
        // rescheduling itself.
        polling = false;
        handler.removeCallbacks(pollRunnable);
    }
}
