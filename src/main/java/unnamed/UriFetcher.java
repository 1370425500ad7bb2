/*
 * Fetcher of a media store URI: holds both delegate loaders, the size, the options and the data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;

public final class UriFetcher {
    public final Context context;
    public final DataLoader fileLoader;
    public final DataLoader uriLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class dataClass;

    public UriFetcher(Context context, DataLoader fileLoader, DataLoader uriLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        this.context = context;
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }
}
