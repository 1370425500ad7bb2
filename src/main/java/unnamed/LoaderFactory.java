/*
 * A single-method factory that turns a LoadRequest into a LoadResult, failing with IOException.
 */
package unnamed;

import java.io.IOException;

public interface LoaderFactory {
    LoadResult createSource(LoadRequest request) throws IOException;
}
