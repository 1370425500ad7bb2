/*
 * Task callbacks for the comment and support screens, with the kind chosen at construction. Only
 * kind 6, a sent comment report, does anything: success shows a toast, and failure goes to the
 * screen's API error handling. Every other kind ignores both results and errors.
 */
package unnamed;

/* Task callbacks of the comment and support screens, bound to the screen. Kind 6: comment report sent. */
public final class CommentCallback implements TaskCallback {
    public final int kind;
    public final Object screen;

    public CommentCallback(Object screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public void onResult(Object result) {
        switch (this.kind) {
            case 6:
                // The screen must be an AppShellActivity here, or the cast fails.
                AccessCheck.showToast((AppShellActivity) this.screen, "Den\u00fancia enviada.");
                return;
            default:
                return;
        }
    }

    @Override
    public void onError(AppException error) {
        switch (this.kind) {
            case 6:
                AppShellActivity activity = (AppShellActivity) this.screen;
                // The toast is shown only when handleApiError returns false for this error.
                if (!activity.handleApiError(error)) {
                    AccessCheck.showToast(activity, error.getMessage());
                }
                return;
            default:
                return;
        }
    }
}
