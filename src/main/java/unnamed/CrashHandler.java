/*
 * Default uncaught-exception handler: stores the crash (stack trace and device info) in
 * filesDir/falhas for ContextTask to send on the next start, then hands over to the previous one.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final Thread.UncaughtExceptionHandler original;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler original) {
        this.context = context;
        this.original = original;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // Any Throwable while writing is swallowed, so a failed write never stops the handoff
        // below.
        try {
            StringWriter text = new StringWriter();
            PrintWriter out = new PrintWriter(text);
            // Line order matters: ContextTask expects the device line, the thread line, then the
            // stack trace.
            out.println("aparelho: " + Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ", API " + Build.VERSION.SDK_INT + ")");
            out.println("thread: " + thread.getName());
            error.printStackTrace(out);
            out.flush();
            File dir = new File(context.getFilesDir(), "falhas");
            // The folder is created if needed before the file is opened.
            dir.mkdirs();
            // Each crash gets its own file named by the current time in milliseconds plus ".txt";
            // try-with-resources closes it.
            try (FileOutputStream file = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".txt"))) {
                file.write(text.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable ignored) {
        }
        // Passes the crash on to the previous handler; when there was none, nothing more runs
        // here.
        if (original != null) original.uncaughtException(thread, error);
    }
}
