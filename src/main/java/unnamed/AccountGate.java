/*
 * Whether the account may use the live channels: a signed-in (non-guest) user.
 */
package unnamed;

import android.content.Context;

import com.braravio.app.MovixApp;

public final class AccountGate {
    private AccountGate() {
    }

    public static boolean hasAccess(Context context) {
        return MovixApp.instance.appState.isLoggedIn();
    }
}
