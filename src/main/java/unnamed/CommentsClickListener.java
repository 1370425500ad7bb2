/*
 * Click handler for the buttons of the comments screen, chosen by kind. Each kind makes one call
 * on the activity and then returns.
 */
package unnamed;

import android.view.View;

import com.braravio.app.ui.CommentsActivity;

/** Comments screen buttons: 0 back, 1 recent, 2 most liked, 3 send, 4 cancel reply. */
public final class CommentsClickListener implements View.OnClickListener {
    public final CommentsActivity activity;
    public final int kind;

    public CommentsClickListener(CommentsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.setSortByLikes(false);
                return;
            case 2:
                activity.setSortByLikes(true);
                return;
            case 3:
                activity.sendComment(false, false);
                return;
            // Kind 4 and any other unknown kind clear the reply target by passing null.
            default:
                activity.setReplyTarget(null);
        }
    }
}
