/*
 * Handles like, reply and report on one comment row, chosen by kind. A like changes the count on
 * screen at once, then posts it; the server's count replaces it on success, and the change is
 * undone on error. Report shows the reason list and hands the pick to an ActionDispatcher built
 * with this listener, so the report task can read its comment.
 */
package unnamed;

import android.view.View;

import com.braravio.app.ui.CommentsActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/** Comment row buttons: 0 like, 1 reply, 2 report. */
public final class CommentActionListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final Comment comment;
    public final int kind;

    public CommentActionListener(ContentAdapter adapter, Comment comment, int kind) {
        this.adapter = adapter;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The adapter's host is cast to CommentsActivity, so this listener works only on that
        // screen.
        CommentsActivity activity = (CommentsActivity) adapter.host;
        switch (kind) {
            case 0: {
                boolean like = !comment.liked;
                // The toggle runs before the request is sent, so the row changes without waiting
                // for the network.
                toggle(activity, like);
                JSONObject body = new JSONObject();
                ApiClient.put(body, "curtir", like);
                BackgroundExecutor.execute(new ApiRequestTask("POST", "/comentarios/" + ApiClient.encode(comment.id) + "/curtir", body), new TaskCallback() {
                    @Override
                    public void onResult(Object result) {
                        // The server count wins; if "curtidas" is missing, the local count is
                        // kept.
                        comment.likes = ((JSONObject) result).optInt("curtidas", comment.likes);
                        activity.refreshComment(comment);
                    }

                    @Override
                    public void onError(AppException error) {
                        // Reverts with the opposite flag: a failed like takes the one added like
                        // back off.
                        toggle(activity, !like);
                        if (!activity.handleApiError(error)) AccessCheck.showToast(activity, error.getMessage());
                    }
                });
                return;
            }
            case 1:
                activity.setReplyTarget(comment);
                return;
            default: {
                ArrayList<OptionItem> items = new ArrayList<>();
                for (String label : CommentsActivity.reportReasonLabels) items.add(new OptionItem(label, 0, null, false));
                OptionDialog dialog = new OptionDialog(activity);
                dialog.title = "Denunciar comentário";
                // Kind 3 and this listener go to the dispatcher, which is how the picked reason
                // reaches the report task.
                dialog.show(items, new ActionDispatcher(activity, 3, this));
            }
        }
    }

    private void toggle(CommentsActivity activity, boolean like) {
        comment.liked = like;
        // Clamped at zero: unliking with 0 likes gives max(0, -1) = 0.
        comment.likes = Math.max(0, comment.likes + (like ? 1 : -1));
        activity.refreshComment(comment);
    }
}
