/*
 * Holds a content URI, its clip description and a link URI as final fields, all set once by the
 * constructor.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/** Input content info kept as plain fields (before API 25). */
public class InputContentInfoFields {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public InputContentInfoFields(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
