/*
 * Merged class (also called ActivityCallback and, as a class, ResultCallback); kind picks the role.
 * Sign-in: 11 shows a new TV pairing code, 12 handles a poll reply, 10 receives the login
 * screen's home prefetch (ignored). The requests themselves are SignInTask.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.animora.anm.R;
import com.braravio.app.ui.LoginActivity;

import org.json.JSONObject;

/**
 * One callback object for several interfaces. Each method switches on kind and simply returns for
 * kinds it does not handle. first is the activity the callback acts on, and second carries an
 * extra value, such as the pairing code a kind 12 poll was sent for.
 */
public final class ActivityTask implements TaskCallback, Runnable, View.OnClickListener, ActivityResultCallback<ActivityResult>, OnChipSelectedListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActivityTask(Object first, int kind) {
        this(first, null, kind);
    }

    public ActivityTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(Object result) {
        switch (this.kind) {
            case 11: {
                LoginActivity a = (LoginActivity) this.first;
                JSONObject reply = (JSONObject) result;
                a.pairingCode = reply.optString("codigo");
                // If the reply has no "intervalo", the previous polling interval is kept.
                a.pollIntervalMs = reply.optLong("intervalo", a.pollIntervalMs);
                ((TextView) a.findViewById(R.id.login_tv_code)).setText(a.pairingCode);
                ((TextView) a.findViewById(R.id.login_tv_hint)).setText("No celular, abra Conta \u203a Conectar uma TV e digite este código.");
                // Showing the code starts the polling cycle; each kind 12 reply then decides
                // whether to keep polling.
                a.schedulePoll();
                return;
            }
            case 12: {
                LoginActivity a = (LoginActivity) this.first;
                // A reply for a code that is no longer current is dropped. For example, after
                // "expirado" a new code is requested, and late replies for the old one must not
                // act.
                if (!((String) this.second).equals(a.pairingCode)) return;
                JSONObject reply = (JSONObject) result;
                String state = reply.optString("estado");
                // "aprovado" clears polling before saving the session, "expirado" fetches a fresh
                // code, and any other state polls again.
                if ("aprovado".equals(state)) {
                    a.polling = false;
                    LoginActivity.saveSessionAndOpenHome(a, reply);
                } else if ("expirado".equals(state)) {
                    a.requestPairingCode();
                } else {
                    a.schedulePoll();
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onError(AppException error) {
        switch (this.kind) {
            case 11: {
                LoginActivity a = (LoginActivity) this.first;
                ((TextView) a.findViewById(R.id.login_tv_hint)).setText(error.getMessage());
                return;
            }
            case 12: {
                LoginActivity a = (LoginActivity) this.first;
                // A failed poll is retried only while its code is still the one on screen.
                if (((String) this.second).equals(a.pairingCode)) a.schedulePoll();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 5:
                ((com.braravio.app.ui.CatalogActivity) this.first).reload();
                return;
            default:
                return;
        }
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (this.kind) {
            // Voice search result: the first recognized phrase becomes the query, and a cancelled
            // or empty result changes nothing.
            case 27: {
                if (result.getResultCode() != android.app.Activity.RESULT_OK || result.getData() == null) return;
                java.util.ArrayList<String> spoken = result.getData().getStringArrayListExtra(android.speech.RecognizerIntent.EXTRA_RESULTS);
                if (spoken != null && !spoken.isEmpty()) ((com.braravio.app.ui.SearchActivity) this.first).setQuery(spoken.get(0));
                return;
            }
            case 25: {
                com.braravio.app.ui.ProfilesActivity a = (com.braravio.app.ui.ProfilesActivity) this.first;
                // A null pendingAvatarPath means no profile edit is waiting for an avatar, so the
                // result is ignored. Otherwise slot 0 receives the chosen id and the preview loads
                // from avatar_url.
                if (result.getResultCode() != android.app.Activity.RESULT_OK || result.getData() == null || a.pendingAvatarPath == null) return;
                a.pendingAvatarPath[0] = result.getData().getStringExtra("avatar_id");
                AccessCheck.loadAvatar(a.pendingPreview, result.getData().getStringExtra("avatar_url"));
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onChipSelected(int position) {
        switch (this.kind) {
            case 22: {
                com.braravio.app.ui.MyListActivity a = (com.braravio.app.ui.MyListActivity) this.first;
                a.selectedFilter = position;
                // The filter is stored both on the activity and under "filtro" in the
                // movix_minha_lista preferences, so it persists, before the list is refreshed.
                a.getSharedPreferences("movix_minha_lista", android.content.Context.MODE_PRIVATE).edit().putInt("filtro", position).apply();
                a.refreshList();
                return;
            }
            default:
                return;
        }
    }
}
