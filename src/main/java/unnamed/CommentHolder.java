/*
 * View holder for one comment row. The constructor looks up every child view of item_comment once,
 * so binding can reuse the fields without a new lookup each time.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.animora.anm.R;

/** Row of item_comment. */
public final class CommentHolder extends ItemHolder {
    public final TextView initialView, nameView, badgeView, timeView, bodyView, likeCount;
    public final ImageView avatarView, likeIcon;
    public final View spoilerCover, likeButton, replyButton, moreButton;
    /**
     * Text used for the creator's badge; it is the same for every row.
     */
    public final String creatorLabel = "Criador";

    public CommentHolder(View itemView) {
        // The item view is passed to the base holder first; each findViewById after that uses the
        // ids of item_comment, and any missing id leaves its field null.
        super(itemView);
        initialView = itemView.findViewById(R.id.comment_initial);
        avatarView = itemView.findViewById(R.id.comment_avatar);
        nameView = itemView.findViewById(R.id.comment_name);
        badgeView = itemView.findViewById(R.id.comment_badge);
        timeView = itemView.findViewById(R.id.comment_time);
        bodyView = itemView.findViewById(R.id.comment_text);
        spoilerCover = itemView.findViewById(R.id.comment_spoiler);
        likeButton = itemView.findViewById(R.id.comment_like);
        likeIcon = itemView.findViewById(R.id.comment_like_icon);
        likeCount = itemView.findViewById(R.id.comment_like_count);
        replyButton = itemView.findViewById(R.id.comment_reply);
        moreButton = itemView.findViewById(R.id.comment_more);
    }
}
