/*
 * Applies one loaded page of comments to CommentsActivity. A generation number stored on the
 * callback is compared with the activity's own, so an answer from an older load changes nothing. A
 * valid answer updates the counts, adds comments whose ids are not yet present, advances the page
 * and refreshes the list.
 */
package unnamed;

import com.braravio.app.ui.CommentsActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/** Result of one comments page; replies of an older load generation are dropped. */
public final class CommentsPageCallback implements TaskCallback {
    public CommentsActivity activity;
    public int generation;
    public boolean reset;
    public int page;

    @Override
    public void onResult(Object result) {
        // A stale answer returns here, so it also leaves loading untouched.
        if (generation != activity.generation) return;
        JSONObject json = (JSONObject) result;
        activity.loading = false;
        // A missing "total" keeps the previous count; a missing "totalPaginas" means one page.
        activity.totalCount = json.optInt("total", activity.totalCount);
        activity.totalPages = json.optInt("totalPaginas", 1);
        activity.canComment = json.optBoolean("permitido", false);
        JSONArray items = json.optJSONArray("itens");
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item == null) continue;
                Comment comment = Comment.fromJson(item);
                // Skips ids already in the list, so a comment that moved between pages is not
                // shown twice.
                if (!activity.containsCommentId(comment.id)) activity.comments.add(comment);
            }
        }
        // Next page is the loaded page plus one: page 1 sets 2.
        activity.page = page + 1;
        activity.commentsAdapter.notifyDataSetChanged();
        activity.updateHeading();
        activity.updateEmptyState();
    }

    @Override
    public void onError(AppException error) {
        if (generation != activity.generation) return;
        activity.loading = false;
        // When nothing is shown, a full error view is displayed with a retry that reloads from the
        // start. Otherwise a toast is shown, unless handleApiError handles the error.
        if (activity.comments.isEmpty()) activity.showError(error, () -> activity.loadComments(true));
        else if (!activity.handleApiError(error)) AccessCheck.showToast(activity, error.getMessage());
    }
}
