/*
 * Dialog cancel listener; kind 0 runs the action when the dialog is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnCancelListener {
    public final Runnable action;
    public final int kind;

    public DismissListener(Runnable action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        action.run();
    }
}
