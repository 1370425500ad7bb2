/*
 * Builds a StreamManifest from input read for the given URI, or throws IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public interface ManifestParser {
    StreamManifest parse(Uri uri, ManifestInput input) throws IOException;
}
