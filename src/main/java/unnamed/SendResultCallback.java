/*
 * Handles the result of posting a comment. Both paths clear the sending flag and restore the send
 * button. On success the form and reply target reset, the returned comment is inserted in place,
 * and the count, heading and empty state refresh.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.EditText;

import com.animora.anm.R;
import com.braravio.app.ui.CommentsActivity;

import org.json.JSONObject;

/** 2: a posted comment goes into the list (a reply after its thread), the field is cleared. */
public final class SendResultCallback implements TaskCallback {
    public final CommentsActivity activity;
    public final String parentId;
    public final EditText input;
    public final CheckBox spoiler;
    public final int kind;

    public SendResultCallback(CommentsActivity activity, String parentId, EditText input, CheckBox spoiler, int kind) {
        this.activity = activity;
        this.parentId = parentId;
        this.input = input;
        this.spoiler = spoiler;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        activity.sending = false;
        activity.findViewById(R.id.comments_send).setAlpha(1f);
        input.setText("");
        spoiler.setChecked(false);
        activity.setReplyTarget(null);
        JSONObject json = ((JSONObject) result).optJSONObject("comentario");
        if (json != null) {
            Comment comment = Comment.fromJson(json);
            // A top-level comment is inserted at index 0.
            int at = 0;
            if (parentId != null) {
                // If the parent isn't in the list, the reply is appended at the end.
                at = activity.comments.size();
                for (int i = 0; i < activity.comments.size(); i++) {
                    Comment c = activity.comments.get(i);
                    if (c.id.equals(parentId)) {
                        at = i + 1;
                        while (at < activity.comments.size() && parentId.equals(activity.comments.get(at).parentId)) at++;
                        break;
                    }
                }
            }
            activity.comments.add(at, comment);
            // The adapter is notified at the same index used for the list insert, keeping the two
            // in step.
            activity.commentsAdapter.notifyItemInserted(at);
        }
        // The total rises even when no comentario object came back, in which case nothing was
        // inserted.
        activity.totalCount++;
        activity.updateHeading();
        activity.updateEmptyState();
    }

    @Override
    public void onError(AppException error) {
        activity.sending = false;
        activity.findViewById(R.id.comments_send).setAlpha(1f);
        if (!activity.handleApiError(error)) AccessCheck.showToast(activity, error.getMessage());
    }
}
