/*
 * Task callbacks of the smaller screens, by kind: 16 extras status refresh (coins balance), 17 the
 * coins page address, 19 the support conversations.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.animora.anm.R;
import com.braravio.app.MovixApp;
import com.braravio.app.ui.ExtrasActivity;
import com.braravio.app.ui.SupportActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Result and error handling for three small screens, chosen by kind. kind both picks the branch
 * and fixes the activity subclass that activity is cast to, so a mismatched pair throws
 * ClassCastException.
 */
public final class ScreenCallback implements TaskCallback {
    public final int kind;
    public final AppShellActivity activity;

    public ScreenCallback(AppShellActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        // Results that arrive after the screen is closing are dropped, so no views of a dead
        // activity are touched.
        if (this.activity.isFinishing() || this.activity.isDestroyed()) return;
        switch (this.kind) {
            case 16:
                // The moedas object is saved to the shared app state first, so showBalance reads
                // the fresh balance.
                MovixApp.instance.appState.saveCoinsInfo(((JSONObject) result).optJSONObject("moedas"));
                ((ExtrasActivity) this.activity).showBalance();
                return;
            case 17:
                // The button is re-enabled on both outcomes, as in onError, so it never stays
                // disabled once the request ends.
                this.activity.findViewById(R.id.extras_coins_open).setEnabled(true);
                if (!LinkOpener.open(this.activity, (String) result)) {
                    AccessCheck.showToast(this.activity, "Não foi possível abrir o navegador.");
                }
                return;
            // Covers kind 19 and any other kind, all treated as the support screen.
            default: {
                SupportActivity a = (SupportActivity) this.activity;
                a.hideStatusView();
                ViewGroup list = a.findViewById(R.id.support_list);
                // Clearing first makes a reload replace the rows instead of appending to them.
                list.removeAllViews();
                JSONArray conversations = ((JSONObject) result).optJSONArray("conversas");
                String wanted = a.getIntent().getStringExtra("conversa");
                // A missing conversas array yields no rows, and null entries are skipped.
                for (int i = 0; conversations != null && i < conversations.length(); i++) {
                    JSONObject c = conversations.optJSONObject(i);
                    if (c == null) continue;
                    View row = LayoutInflater.from(a).inflate(R.layout.item_setting, list, false);
                    ((android.widget.ImageView) row.findViewById(R.id.setting_icon)).setImageResource(R.drawable.ic_mail);
                    ((TextView) row.findViewById(R.id.setting_title)).setText(c.optString("assunto"));
                    ((TextView) row.findViewById(R.id.setting_subtitle)).setText(c.optString("ultimaMensagem"));
                    row.findViewById(R.id.setting_value).setVisibility(View.GONE);
                    row.findViewById(R.id.setting_chevron).setVisibility(View.GONE);
                    // The conversation whose id equals the conversa extra goes to index 0 and the
                    // others are appended. With wanted "b" and ids a, b, c, the order becomes b,
                    // a, c. With no extra, nothing matches.
                    list.addView(row, c.optString("id").equals(wanted) ? 0 : list.getChildCount());
                }
                // No rows at all, whether from no conversations or only null entries, shows the
                // empty state instead.
                if (list.getChildCount() == 0) {
                    a.showStatus(R.drawable.ic_mail, "Nenhuma conversa", "Fale com a gente pelo e-mail do suporte.", null, null);
                }
                return;
            }
        }
    }

    @Override
    public final void onError(AppException error) {
        // Kind 17 re-enables its button before any error handling.
        if (this.kind == 17) this.activity.findViewById(R.id.extras_coins_open).setEnabled(true);
        // A failed balance refresh (16) is silent, leaving the previous balance on screen.
        if (this.kind == 16) return;
        if (this.kind == 19) {
            // The support screen shows the error with a retry that reloads conversations with
            // true.
            this.activity.showError(error, () -> ((SupportActivity) this.activity).loadConversations(true));
            return;
        }
        // The activity gets the first chance to handle the API error; otherwise its message is
        // shown.
        if (!this.activity.handleApiError(error)) AccessCheck.showMessage(this.activity, error.getMessage());
    }
}
