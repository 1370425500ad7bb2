/*
 * Where a load reads from (media3 DataSpec).
 */
package unnamed;

import android.net.Uri;

public final class LoadSpec {
    public final Uri uri;
    public final long position;
    public final long length;

    public LoadSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
