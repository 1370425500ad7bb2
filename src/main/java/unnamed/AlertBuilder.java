/*
 * Builds an appcompat AlertDialog from AlertParams.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class AlertBuilder {
    public final Context context;
    /**
     * One params object per builder; setters fill it and create() reads it.
     */
    public final AlertParams params = new AlertParams();

    public AlertBuilder(Context context) {
        this.context = context;
    }

    /**
     * Returns this so calls can be chained before create().
     */
    public AlertBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    /**
     * Each call builds a new dialog from the params as they are at that moment, so later changes
     * to params need another create().
     */
    public AlertDialog create() {
        return new AlertDialog.Builder(context).setTitle(params.title).setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .setOnCancelListener(params.cancelListener).create();
    }
}
