/*
 * Sends ads SDK messages to logcat under the tag "Ads" at info, warning and error levels.
 */
package unnamed;

import android.util.Log;

/* The ads SDK's log helper. */
public final class AdLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
