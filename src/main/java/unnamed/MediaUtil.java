/*
 * Media helpers (media3 Util): content type of a URI and MIME type.
 */
package unnamed;

import android.net.Uri;
import androidx.media3.common.util.Util;

public final class MediaUtil {
    public static final int IMAGE_FLAGS = 1;

    private MediaUtil() {
    }

    public static int detectType(Uri uri, String mimeType) {
        return Util.inferContentTypeForUriAndMimeType(uri, mimeType);
    }
}
