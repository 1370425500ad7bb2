/*
 * Builds loads for media store URIs on API level 29 and up. Each load request pairs a key made
 * from the URI with a fetcher. The fetcher is given both delegate loaders, the size, the options
 * and the requested data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.signature.ObjectKey;

public final class MediaStoreUriLoader implements DataLoader {
    public final Context context;
    public final Class dataClass;

    @Override
    public final LoadRequest buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        ObjectKey key = new ObjectKey(uri);
        UriFetcher fetcher = new UriFetcher(this.context, this.primaryLoader, this.secondaryLoader, uri, width, height, options, this.dataClass);
        return new LoadRequest(key, fetcher);
    }

    public final DataLoader primaryLoader;

    public final DataLoader secondaryLoader;

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        // Returns false on devices below API level 29, whatever the URI.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && AccessCheck.isMediaStoreUri(uri);
    }

    public MediaStoreUriLoader(Context context, DataLoader primaryLoader, DataLoader secondaryLoader, Class dataClass) {
        // The application context is kept, so the loader holds no reference to a shorter-lived
        // context that was passed in.
        this.context = context.getApplicationContext();
        this.primaryLoader = primaryLoader;
        this.secondaryLoader = secondaryLoader;
        this.dataClass = dataClass;
    }
}
