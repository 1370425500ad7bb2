/*
 * The app's one dialog helper (also called AppDialog, PromptDialog and InfoDialog):
 * fill the public fields, then show(). style 1 marks a dangerous action, style 2 a confirmation.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

import com.animora.anm.R;

/**
 * Several fields are aliases for one slot, and show takes the first non-null of each group, so set
 * only one field per group.
 */
public final class DialogBuilder {
    public final Activity activity;
    public String title;
    public String message;
    /**
     * icon takes precedence over iconRes, and 0 in both means no icon.
     */
    public int icon;
    public int iconRes;
    public int style;
    public View content;
    public View customView;
    public View contentView;
    public String positiveLabel;
    public String positiveText;
    public String buttonText;
    public Runnable positiveAction;
    public Runnable buttonListener;
    public String negativeLabel;
    public String negativeText;
    public Runnable negativeAction;
    public String neutralText;
    public Runnable neutralAction;
    public Runnable dismissAction;
    /**
     * When true, the positive button's listener is replaced after show, so a tap runs the action
     * without the dialog closing itself.
     */
    public boolean manualDismiss;

    public DialogBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the first non-null of three. For example, pick(null, "OK", "Go") gives "OK"; it is
     * null only if all three are null.
     */
    private static String pick(String a, String b, String c) {
        return a != null ? a : b != null ? b : c;
    }

    /**
     * Tolerates null, so a button without an action just closes the dialog.
     */
    private static void run(Runnable action) {
        if (action != null) action.run();
    }

    /** Shows the dialog; null when the activity is finishing. */
    public AlertDialog show() {
        // Skips showing on a finishing or destroyed activity, and callers must handle the null
        // result.
        if (activity.isFinishing() || activity.isDestroyed()) return null;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) builder.setTitle(title);
        if (message != null) builder.setMessage(message);
        int iconId = icon != 0 ? icon : iconRes;
        if (iconId != 0) builder.setIcon(iconId);
        // content wins over customView, which wins over contentView.
        View view = content != null ? content : customView != null ? customView : contentView;
        if (view != null) builder.setView(view);
        String positive = pick(positiveLabel, positiveText, buttonText);
        // Captured once, so the default listener and the manualDismiss override run the same
        // action.
        Runnable positiveRun = positiveAction != null ? positiveAction : buttonListener;
        if (positive != null) builder.setPositiveButton(positive, (d, w) -> run(positiveRun));
        String negative = negativeLabel != null ? negativeLabel : negativeText;
        if (negative != null) builder.setNegativeButton(negative, (d, w) -> run(negativeAction));
        if (neutralText != null) builder.setNeutralButton(neutralText, (d, w) -> run(neutralAction));
        // Cancelling by back press or an outside tap runs dismissAction; button taps do not.
        builder.setOnCancelListener(d -> run(dismissAction));
        AlertDialog dialog = builder.show();
        // Buttons exist only after show(), so the styling below must come after it.
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (button != null) {
            if (style == 1) button.setTextColor(activity.getColor(R.color.danger));
            if (manualDismiss) button.setOnClickListener(v -> run(positiveRun));
        }
        // Style 2 tints the title icon with the success color, and does nothing when no icon view
        // is found.
        if (style == 2) {
            android.widget.ImageView iconView = dialog.findViewById(android.R.id.icon);
            if (iconView != null) iconView.setImageTintList(ColorStateList.valueOf(activity.getColor(R.color.success)));
        }
        return dialog;
    }
}
