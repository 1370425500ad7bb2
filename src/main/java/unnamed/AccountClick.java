/*
 * Header clicks of the account screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.braravio.app.ui.AccountActivity;
import com.braravio.app.ui.HistoryActivity;
import com.braravio.app.ui.LoginActivity;
import com.braravio.app.ui.MyListActivity;

/**
 * Click listener for the account header: kind 0 opens login with the "upgrade" extra, 1 edits the
 * name, 2 opens My list, and any other kind opens history.
 */
public final class AccountClick implements View.OnClickListener {
    public final int kind;
    public final AccountActivity activity;

    public AccountClick(AccountActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AccountActivity a = this.activity;
        switch (this.kind) {
            case 0:
                a.startActivity(new Intent(a, LoginActivity.class).putExtra("upgrade", true));
                return;
            case 1:
                // Guests cannot rename, so for them this tap does nothing.
                if (!a.guest) a.showNameDialog();
                return;
            case 2:
                a.startActivity(new Intent(a, MyListActivity.class));
                return;
            default:
                a.startActivity(new Intent(a, HistoryActivity.class));
                return;
        }
    }
}
