/*
 * What a LoaderFactory made for a LoadRequest.
 */
package unnamed;

public final class LoadResult {
    public final LoadRequest request;

    public LoadResult(LoadRequest request) {
        this.request = request;
    }
}
