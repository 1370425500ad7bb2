package unnamed;

/** Key of a cache entry. */
public final class CacheKey {
}
