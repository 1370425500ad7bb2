/*
 * A Glide load: its cache key and the fetcher that gets the data.
 */
package unnamed;

public final class LoadRequest {
    public final SourceKey sourceKey;
    public final UriFetcher fetcher;

    public LoadRequest(SourceKey sourceKey, UriFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
