/*
 * The default LoaderFactory (media3 DefaultDataSource.Factory).
 */
package unnamed;

/**
 * Creates a fresh LoadResult around the given request on every call.
 */
public final class DefaultLoaderFactory implements LoaderFactory {
    @Override
    public LoadResult createSource(LoadRequest manifest) {
        return new LoadResult(manifest);
    }
}
