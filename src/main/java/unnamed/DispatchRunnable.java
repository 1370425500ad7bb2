/*
 * Merged Runnable; kind 25 hides a view (the live player's logo when it fails to load); kind 26 is
 * the login screen's pairing poll: while polling is on and a code is shown, it asks whether the
 * code was approved (ActivityTask 12 handles the reply).
 */
package unnamed;

import com.braravio.app.ui.LoginActivity;

public final class DispatchRunnable implements Runnable {
    public final Object first;
    public final int kind;

    public DispatchRunnable(Object first, int kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 25:
                ((android.view.View) this.first).setVisibility(android.view.View.GONE);
                return;
            case 26: {
                LoginActivity a = (LoginActivity) this.first;
                String code = a.pairingCode;
                if (!a.polling || code == null) return;
                BackgroundExecutor.execute(new SignInTask(code, 21), new ActivityTask(a, code, 12));
                return;
            }
            default:
                return;
        }
    }
}
