/*
 * Background task that adds the details screen's title to the user's list or removes it through
 * the API client: on selects a POST with a JSON id body, otherwise a DELETE with the id in the
 * path.
 */
package unnamed;

import com.braravio.app.MovixApp;
import com.braravio.app.ui.DetailsActivity;

import org.json.JSONObject;

/** Adds the details title to my list (POST /minha-lista) or removes it (DELETE /minha-lista/{id}). */
public final class FavoriteTask implements BackgroundTask {
    public final String mediaId;
    public final boolean on;

    public FavoriteTask(DetailsActivity activity, boolean on) {
        // Copies the id at construction, so later changes to the activity do not affect the
        // request.
        this.mediaId = activity.mediaId;
        this.on = on;
    }

    @Override
    public Object run() throws AppException {
        // The id is encoded because it becomes part of the URL path.
        if (!on) return MovixApp.instance.apiClient.request("DELETE", "/minha-lista/" + ApiClient.encode(mediaId), null);
        JSONObject body = new JSONObject();
        ApiClient.put(body, "id", mediaId);
        return MovixApp.instance.apiClient.request("POST", "/minha-lista", body);
    }
}
