/*
 * A Glide load: its cache key and the fetcher that gets the data.
 */
package unnamed;

import com.bumptech.glide.signature.ObjectKey;

public final class LoadRequest {
    public final ObjectKey sourceKey;
    public final UriFetcher fetcher;

    public LoadRequest(ObjectKey sourceKey, UriFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
