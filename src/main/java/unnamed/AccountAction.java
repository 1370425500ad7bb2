/*
 * Row actions of the account screen; kind picks the row.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;

import com.animora.anm.R;
import com.braravio.app.MovixApp;
import com.braravio.app.ui.AccountActivity;
import com.braravio.app.ui.DevicesActivity;
import com.braravio.app.ui.ExtrasActivity;
import com.braravio.app.ui.HistoryActivity;
import com.braravio.app.ui.MyListActivity;
import com.braravio.app.ui.ProfilesActivity;
import com.braravio.app.ui.RequestsActivity;
import com.braravio.app.ui.SupportActivity;
import com.braravio.app.ui.UpdateActivity;

import java.util.ArrayList;

/**
 * Runnable bound to one account-screen row, whose run switches on kind to open a screen, open a
 * web path through the activity, or show a dialog. Kinds with no case of their own (9, 10, 14, 17,
 * 19 and anything above 20) fall to the default branch and open ExtrasActivity, so a new row kind
 * needs its own case or it lands there.
 */
public final class AccountAction implements Runnable {
    public final int kind;
    public final AccountActivity activity;

    public AccountAction(AccountActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AccountActivity a = this.activity;
        switch (this.kind) {
            case 0:
                a.startActivity(new Intent(a, UpdateActivity.class));
                return;
            case 1:
                a.openWebPath("/contato");
                return;
            case 2:
                a.startActivity(new Intent(a, SupportActivity.class));
                return;
            case 3:
                a.openWebPath("/privacidade");
                return;
            case 4:
                a.openWebPath("/excluir-dados");
                return;
            // Logout confirmation: the title and message switch on a.guest, and confirming runs
            // MovixTask(8) in the background with MultiTypeHandler kind 7 handling the outcome.
            // Cancel has no action of its own.
            case 5: {
                DialogBuilder dialog = new DialogBuilder(a);
                dialog.iconRes = R.drawable.ic_logout;
                dialog.style = 1;
                dialog.title = a.guest ? "Sair do modo convidado?" : "Sair da conta?";
                dialog.message = a.guest ? "Sua Minha lista e o histórico deste aparelho serão perdidos." : "Você pode entrar de novo quando quiser.";
                dialog.positiveText = "Sair";
                dialog.positiveAction = () -> BackgroundExecutor.execute(new MovixTask(8), new MultiTypeHandler(a, 7));
                dialog.negativeText = "Cancelar";
                dialog.negativeAction = null;
                dialog.show();
                return;
            }
            case 6:
                // Account deletion asks for the password when the account has one, shown masked.
                // Otherwise it asks the user to type EXCLUIR, with the keyboard set to capitals.
                // Either way the entry goes to AccountCallback kind 0.
                a.showEditDialog(R.drawable.ic_delete, "Excluir conta",
                        a.hasPassword ? "Isso apaga a conta, a Minha lista e o histórico. Confirme com sua senha."
                                : "Isso apaga a conta, a Minha lista e o histórico. Digite EXCLUIR para confirmar.",
                        a.hasPassword ? "Senha" : "Digite EXCLUIR",
                        a.hasPassword ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
                        null, "Excluir", true, new AccountCallback(a, 0));
                return;
            case 7:
                // TV pairing entry uses capitals with suggestions off, since the user copies a
                // code shown on the TV. The code goes to AccountCallback kind 1.
                a.showEditDialog(R.drawable.ic_tv, "Conectar uma TV",
                        "Abra o app na TV e digite aqui o código que aparece na tela.", "Código da TV",
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
                        null, "Conectar", false, new AccountCallback(a, 1));
                return;
            case 8:
                a.startActivity(new Intent(a, DevicesActivity.class));
                return;
            case 11:
                a.startActivity(new Intent(a, ProfilesActivity.class));
                return;
            case 12:
                a.startActivity(new Intent(a, HistoryActivity.class));
                return;
            case 13:
                a.startActivity(new Intent(a, MyListActivity.class));
                return;
            case 15:
                // The rewarded-ad callback rebuilds the settings rows without reading the minutes
                // or rewarded values it receives.
                AdManager.showRewardedAd(a, (minutes, rewarded) -> a.buildSettingsRows());
                return;
            case 16: {
                // Audio preference picker: position i of codes matches option i, and the leading
                // null means no preference. AppActionTask gets the same codes array, so the picked
                // position maps back to a code.
                MultiTypeHandler store = MovixApp.instance.appState;
                String[] codes = {null, "DUBBED", "SUBTITLED"};
                String current = ((SharedPreferences) store.target).getString("preferred_audio", null);
                ArrayList<OptionItem> items = new ArrayList<>();
                for (String code : codes) {
                    // A null code is checked when no preference is stored; any other code is
                    // checked by equals. Testing null first avoids calling equals on null. For
                    // example, a stored "SUBTITLED" checks only the third option.
                    items.add(new OptionItem(Episode.audioLabel(code), 0, null, code == null ? current == null : code.equals(current)));
                }
                OptionDialog dialog = new OptionDialog(a);
                dialog.title = "Áudio preferido";
                AppActionTask onPick = new AppActionTask(a, store, codes, 0);
                dialog.show(items, which -> onPick.onAudioTrackSelected(which));
                return;
            }
            case 18:
                a.showNameDialog();
                return;
            case 20:
                a.startActivity(new Intent(a, RequestsActivity.class));
                return;
            default:
                a.startActivity(new Intent(a, ExtrasActivity.class));
                return;
        }
    }
}
