/*
 * Reports the outcome of a my-list toggle on the details screen. Success shows a toast for the
 * added or removed state. Failure sets inList back to the opposite of on, redraws the button, and
 * shows the message unless the activity handled the error.
 */
package unnamed;

import com.braravio.app.ui.DetailsActivity;

/** 2: my-list toggle result on the details screen; a failure puts the button back. */
public final class FavoriteCallback implements TaskCallback {
    public final DetailsActivity activity;
    public final boolean on;
    public final int kind;

    public FavoriteCallback(DetailsActivity activity, boolean on, int kind) {
        this.activity = activity;
        this.on = on;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        AccessCheck.showToast(activity, on ? "Adicionado à Minha lista." : "Removido da Minha lista.");
    }

    @Override
    public void onError(AppException error) {
        activity.inList = !on;
        activity.updateFavoriteButton();
        if (!activity.handleApiError(error)) AccessCheck.showToast(activity, error.getMessage());
    }
}
