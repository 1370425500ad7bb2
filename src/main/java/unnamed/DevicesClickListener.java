/*
 * Clicks of the devices screen: 0 back, 1 disconnect every device (after a confirmation).
 */
package unnamed;

import android.view.View;

import com.animora.anm.R;
import com.braravio.app.ui.DevicesActivity;

/**
 * Any kind other than 0 takes the disconnect path, not just 1.
 */
public final class DevicesClickListener implements View.OnClickListener {
    public final int kind;
    public final DevicesActivity activity;

    public DevicesClickListener(DevicesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DevicesActivity a = this.activity;
        if (this.kind == 0) {
            a.finish();
            return;
        }
        DialogBuilder dialog = new DialogBuilder(a);
        dialog.iconRes = R.drawable.ic_logout;
        // Style 1 makes DialogBuilder.show color the positive button with the danger color.
        dialog.style = 1;
        dialog.title = "Desconectar todos os aparelhos?";
        dialog.message = "Você sai da conta em todos os aparelhos, inclusive neste.";
        dialog.positiveText = "Desconectar todos";
        // MovixTask 10 runs in the background only after confirmation, and its reply goes to
        // MultiTypeHandler kind 7 for this activity.
        dialog.positiveAction = () -> BackgroundExecutor.execute(new MovixTask(10), new MultiTypeHandler(a, 7));
        dialog.negativeText = "Cancelar";
        // With no action, Cancel just closes the dialog.
        dialog.negativeAction = null;
        dialog.show();
    }
}
