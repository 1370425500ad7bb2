/*
 * Account dialog options (kind 0 delete account, 1 TV code, 4 name; read by ActionTask) and, kind 3,
 * the result of the avatar picker launched from the account screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.braravio.app.MovixApp;
import com.braravio.app.ui.AccountActivity;

public final class AccountCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final AccountActivity activity;

    public AccountCallback(AccountActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) return;
        String avatar = data.getStringExtra("avatar_id");
        MultiTypeHandler store = MovixApp.instance.appState;
        ((SharedPreferences) store.target).edit().putString("profile_avatar", avatar).apply();
        BackgroundExecutor.execute(new ActionDispatcher(store, 0, avatar), new MultiTypeHandler(this.activity, 1));
    }
}
