package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

/** Input content info kept as plain fields (before API 25). */
public class br0 {
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;

    public br0(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }
}
