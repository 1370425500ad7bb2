package unnamed;

/* Task callbacks of the comment and support screens: p is the screen. Kind 6: comment report sent. */
public final class CommentCallback implements TaskCallback {
    public final int kind;
    public final Object p;

    public CommentCallback(Object p, int kind) {
        this.kind = kind;
        this.p = p;
    }

    @Override
    public void onResult(Object result) {
        switch (this.kind) {
            case 6:
                AccessCheck.showToast((AppShellActivity) this.p, "Den\u00fancia enviada.");
                return;
            default:
                return;
        }
    }

    @Override
    public void onError(AppException error) {
        switch (this.kind) {
            case 6:
                AppShellActivity activity = (AppShellActivity) this.p;
                if (!activity.handleApiError(error)) {
                    AccessCheck.showToast(activity, error.getMessage());
                }
                return;
            default:
                return;
        }
    }
}
