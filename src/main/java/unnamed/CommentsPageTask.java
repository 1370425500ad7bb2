/*
 * Background task that fetches one page of a title's comments. It copies the title from the
 * activity at construction, so a later change to the activity does not affect this request.
 */
package unnamed;

import com.braravio.app.MovixApp;
import com.braravio.app.ui.CommentsActivity;

/** One page of a title's comments (GET /titulos/{titulo}/comentarios). */
public final class CommentsPageTask implements BackgroundTask {
    public final String title;
    public final boolean byLikes;
    public final int page;

    public CommentsPageTask(CommentsActivity activity, boolean byLikes, int page) {
        this.title = activity.title;
        this.byLikes = byLikes;
        this.page = page;
    }

    @Override
    public Object run() throws AppException {
        // Example: with byLikes true and page 2 the path ends in
        // "/comentarios?ordem=curtidos&pagina=2".
        return MovixApp.instance.apiClient.request("GET", "/titulos/" + ApiClient.encode(title) + "/comentarios?ordem="
                + (byLikes ? "curtidos" : "recentes") + "&pagina=" + page, null);
    }
}
