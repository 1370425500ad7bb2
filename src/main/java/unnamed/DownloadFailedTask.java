/*
 * Posted when the update download fails (kind 1): shows the error; the button retries.
 */
package unnamed;

import com.braravio.app.ui.UpdateActivity;

public final class DownloadFailedTask implements Runnable {
    public final int kind;
    public final UpdateActivity activity;

    public DownloadFailedTask(UpdateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.showFailure();
    }
}
