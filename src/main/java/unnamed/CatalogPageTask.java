/*
 * A background task that builds a GET path from the activity's values captured at construction and
 * returns the ApiClient's response.
 */
package unnamed;

import com.braravio.app.MovixApp;
import com.braravio.app.ui.CatalogActivity;

import java.util.ArrayList;

/** Loads one catalog page (movies/series with optional genre) or one collection page. */
public final class CatalogPageTask implements BackgroundTask {
    public final String collectionId, contentType, sortKey;
    public final ArrayList genres;
    public final int page;

    public CatalogPageTask(CatalogActivity activity, ArrayList genres, String sortKey, int page) {
        this.collectionId = activity.collectionId;
        this.contentType = activity.contentType;
        this.genres = genres;
        this.sortKey = sortKey;
        this.page = page;
    }

    @Override
    public Object run() throws AppException {
        // For sort key recentes and page 2 this gives ordem=recentes&pagina=2.
        String query = "ordem=" + ApiClient.encode(sortKey) + "&pagina=" + page;
        // A collection page ignores genres and content type.
        if (collectionId != null) {
            return MovixApp.instance.apiClient.request("GET", "/colecoes/" + ApiClient.encode(collectionId) + "?" + query, null);
        }
        // Each genre adds its own genero parameter, so two genres repeat the key; the content type
        // goes into the path unencoded.
        for (Object genre : genres) query += "&genero=" + ApiClient.encode((String) genre);
        return MovixApp.instance.apiClient.request("GET", "/catalogo?tipo=" + contentType + "&" + query, null);
    }
}
