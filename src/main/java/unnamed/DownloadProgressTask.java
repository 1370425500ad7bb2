/*
 * Posted by the update download: shows the progress in tenths of a percent and in MB.
 */
package unnamed;

import com.braravio.app.ui.UpdateActivity;

public final class DownloadProgressTask implements Runnable {
    public final UpdateActivity activity;
    public final int permille;
    public final long megabytes;

    public DownloadProgressTask(UpdateActivity activity, int permille, long megabytes) {
        this.activity = activity;
        this.permille = permille;
        this.megabytes = megabytes;
    }

    @Override
    public final void run() {
        this.activity.showProgress(this.permille, this.megabytes);
    }
}
