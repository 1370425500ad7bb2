/*
 * Posted when the update apk is complete (kind 1): opens the installer.
 */
package unnamed;

import com.braravio.app.ui.UpdateActivity;

import java.io.File;

public final class DownloadedFileTask implements Runnable {
    public final int kind;
    public final UpdateActivity activity;
    public final File file;

    public DownloadedFileTask(UpdateActivity activity, File file, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void run() {
        this.activity.install(this.file);
    }
}
