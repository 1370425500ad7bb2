/*
 * Runnable bound to a context; kind 2 sends the crash reports CrashHandler stored in
 * filesDir/falhas, deleting each one once the backend accepted it.
 */
package unnamed;

import android.content.Context;

import com.braravio.app.MovixApp;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind takes this branch, so kind 2 and all others send the stored reports.
        switch (this.kind) {
            default: {
                // listFiles returns null when the folder does not exist, for example before any
                // crash has been saved.
                File[] files = new File(context.getFilesDir(), "falhas").listFiles();
                if (files == null) return;
                for (File file : files) {
                    try {
                        String report = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                        JSONObject payload = new JSONObject();
                        ApiClient.put(payload, "relatorio", report);
                        ApiClient.put(payload, "quando", file.lastModified());
                        // With a limit of 4 the split stops early. CrashHandler writes a device
                        // line, a thread line, then the stack trace, so lines[2] is the
                        // exception's own line.
                        String[] lines = report.split("\n", 4);
                        // Reports with fewer than three lines use the whole text as the event
                        // message.
                        MovixApp.instance.apiClient.reportEvent("app.falhou", lines.length > 2 ? lines[2] : report, payload);
                        // The file is deleted only after reportEvent returns without throwing.
                        file.delete();
                    } catch (IOException | AppException e) {
                        // The first failure stops the loop, so that file and any not yet tried
                        // stay on disk for a later run.
                        return;
                    }
                }
            }
        }
    }
}
