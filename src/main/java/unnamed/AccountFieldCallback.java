/*
 * Callback of a request sent from an account dialog field. Kind 2: delete account (success closes the
 * dialog, clears the session and opens the login screen; failure shows the message on the field).
 * Kind 1: approve a TV code (success closes the dialog and confirms).
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.braravio.app.MovixApp;
import com.braravio.app.ui.AccountActivity;
import com.braravio.app.ui.LoginActivity;

public final class AccountFieldCallback implements TaskCallback {
    public final int kind;
    public final AccountActivity activity;
    public final Object dialog;
    public final EditText field;

    public AccountFieldCallback(AccountActivity activity, Object dialog, EditText field, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.field = field;
    }

    @Override
    public final void onResult(Object result) {
        ((DialogInterface) this.dialog).dismiss();
        if (this.kind == 1) {
            AccountActivity.showTvConnected(this.activity);
            return;
        }
        MovixApp.instance.appState.clearSession();
        Intent intent = new Intent(this.activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        this.activity.startActivity(intent);
    }

    @Override
    public final void onError(AppException error) {
        if ("nao_autenticado".equals(error.errorCode) || "app_desativado".equals(error.errorCode)) {
            ((DialogInterface) this.dialog).dismiss();
            this.activity.handleApiError(error);
            return;
        }
        AccountActivity.showFieldError(this.field, error.getMessage());
    }
}
