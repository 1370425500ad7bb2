/*
 * Builds the comment's JSON body when constructed, on the caller's thread. run() sends it as a
 * POST to the title's comments path and returns the client's response.
 */
package unnamed;

import com.braravio.app.MovixApp;
import com.braravio.app.ui.CommentsActivity;

import org.json.JSONObject;

/** Posts a comment or reply (POST /titulos/{titulo}/comentarios). */
public final class SendCommentTask implements BackgroundTask {
    public final String title;
    public final JSONObject body = new JSONObject();

    public SendCommentTask(CommentsActivity activity, String text, boolean spoiler, String parentId, boolean adult) {
        // Only the title is copied from the activity, so run() reads no activity state on the
        // background thread.
        this.title = activity.title;
        ApiClient.put(body, "texto", text);
        ApiClient.put(body, "spoiler", spoiler);
        // A top-level comment sends parentId as an explicit JSON null rather than a Java null.
        ApiClient.put(body, "parentId", parentId == null ? JSONObject.NULL : parentId);
        ApiClient.put(body, "adulto", adult);
    }

    @Override
    public Object run() throws AppException {
        return MovixApp.instance.apiClient.request("POST", "/titulos/" + ApiClient.encode(title) + "/comentarios", body);
    }
}
