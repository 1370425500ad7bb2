/*
 * Closes a media3 DataSource or a Closeable, ignoring failures.
 */
package unnamed;

import androidx.media3.datasource.DataSource;

import java.io.Closeable;
import java.io.IOException;

public final class IoUtil {
    private IoUtil() {
    }

    /**
     * Accepts any object, and anything that is neither a DataSource nor a Closeable, null
     * included, is passed over; close errors are swallowed.
     */
    public static void closeQuietly(Object source) {
        try {
            if (source instanceof DataSource) ((DataSource) source).close();
            else if (source instanceof Closeable) ((Closeable) source).close();
        } catch (IOException ignored) {
        }
    }
}
