/*
 * Drives five different RecyclerView lists from one adapter class, chosen by the variant passed
 * with the host activity. Variant 0 lists avatars with section headers, and 1 lists channel
 * headers, horizontal rows and cards. Variant 2 lists comments with indented replies, 3 lists
 * profiles plus an add entry, and any other value shows a 36-key letter and digit keyboard. Each
 * variant casts host to its own activity and reads that activity's list. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must therefore agree on the type numbers each variant
 * uses.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.braravio.app.ui.AvatarsActivity;
import com.braravio.app.ui.ChannelsActivity;
import com.braravio.app.ui.CommentsActivity;
import com.braravio.app.ui.ProfilesActivity;
import com.braravio.app.ui.SearchActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class ContentAdapter extends RecyclerView.Adapter<ItemHolder> {
    /**
     * Must match the concrete activity type of host, or the casts in every method throw
     * ClassCastException.
     */
    public final int variant;
    public final AppShellActivity host;

    public ContentAdapter(AppShellActivity host, int variant) {
        this.variant = variant;
        this.host = host;
    }

    @Override // RecyclerAdapter
    public final int getItemCount() {
        switch (this.variant) {
            case 0:
                return ((AvatarsActivity) this.host).avatars.size();
            case 1:
                return ((ChannelsActivity) this.host).rows.size();
            case 2:
                return ((CommentsActivity) this.host).comments.size();
            case 3:
                return ((ProfilesActivity) this.host).profiles.size();
            default:
                // Keyboard variant: 26 letters plus 10 digits, one cell per character of the key
                // string used in binding.
                return 36;
        }
    }

    @Override // RecyclerAdapter
    public int getItemViewType(int position) {
        switch (this.variant) {
            case 0:
                // Avatars without an id are section headers (type 0); the rest are selectable
                // avatars (type 1).
                return ((AvatarItem) ((AvatarsActivity) this.host).avatars.get(position)).avatarId == null ? 0 : 1;
            case 1:
                ChannelRow row = (ChannelRow) ((ChannelsActivity) this.host).rows.get(position);
                // A row with a single channel is a card (2), one with a channel list is a
                // horizontal row (1), and one with neither is a header (0); the card check wins if
                // both are set.
                return row.channel != null ? 2 : row.channels != null ? 1 : 0;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override // RecyclerAdapter
    public final void onBindViewHolder(ItemHolder holder, int position) {
        String timeText;
        switch (this.variant) {
            case 0:
                AvatarsActivity avatarsActivity = (AvatarsActivity) this.host;
                AvatarItem avatar = (AvatarItem) avatarsActivity.avatars.get(position);
                String avatarId = avatar.avatarId;
                View avatarView = holder.itemView;
                // Header rows are bare TextViews built in onCreateViewHolder, so the item view
                // itself is cast and given the label.
                if (avatarId == null) {
                    ((TextView) avatarView).setText(avatar.label);
                    return;
                }
                View ring = avatarView.findViewById(R.id.avatar_ring);
                // The ring is selected only for the avatar whose id equals the activity's current
                // avatarId.
                ring.setSelected(avatar.avatarId.equals(avatarsActivity.avatarId));
                ring.setOnClickListener(new EpisodeClickListener(this, 1, avatar));
                AccessCheck.loadImage((ImageView) avatarView.findViewById(R.id.avatar_image), avatar.imageUrl);
                return;
            case 1:
                ChannelsActivity channelsActivity = (ChannelsActivity) this.host;
                ChannelRow channelRow = (ChannelRow) channelsActivity.rows.get(position);
                Channel channel = channelRow.channel;
                List channels = channelRow.channels;
                boolean isCard = channel != null;
                boolean isRow = !isCard && channels != null;
                View rowView = holder.itemView;
                String title = channelRow.title;
                if (isCard || isRow) {
                    if (isCard) {
                        // Width left inside the grid's padding; it is zero or less before the grid
                        // has been laid out.
                        int available = channelsActivity.channelsGrid.getWidth() - channelsActivity.channelsGrid.getPaddingStart() - channelsActivity.channelsGrid.getPaddingEnd();
                        // Splits the width among spanCount columns and subtracts a 12 dp margin: a
                        // width of 1080 with 24 px padding on each side and 3 spans gives 344
                        // minus that margin. Before layout, 0 is passed instead.
                        int cardWidth = available > 0 ? available / channelsActivity.spanCount - AccessCheck.dp(channelsActivity, 12) : 0;
                        // The last argument tells the card whether a search query is active.
                        ChannelsActivity.bindChannelCard(channelsActivity, rowView, channelRow.channel, cardWidth, channelsActivity.filteredChannels, !channelsActivity.searchQuery.isEmpty());
                        return;
                    } else {
                        ((TextView) rowView.findViewById(R.id.channel_row_title)).setText(title);
                        ((RecyclerView) rowView.findViewById(R.id.channel_row_list)).setAdapter(new ChannelRowAdapter(channelsActivity, channels, "Assistidos recentemente".equals(title)));
                        return;
                    }
                }
                ((TextView) rowView).setText(title);
                ((TextView) rowView).setTextSize(18.0f);
                return;
            case 2:
                CommentHolder commentHolder = (CommentHolder) holder;
                CommentsActivity commentsActivity = (CommentsActivity) this.host;
                Comment comment = (Comment) commentsActivity.comments.get(position);
                View commentView = commentHolder.itemView;
                Context context = commentView.getContext();
                boolean isReply = comment.parentId != null;
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) commentView.getLayoutParams();
                // Replies are indented 48 dp and top-level comments reset to no margin, which
                // matters because holders are recycled between both kinds.
                marginLayoutParams.setMarginStart(isReply ? AccessCheck.dp(context, 48) : 0);
                commentView.setLayoutParams(marginLayoutParams);
                // Reply avatars are 28 dp and top-level ones 36 dp; the same size goes to both the
                // initial-letter view and the image that share that spot.
                int avatarSize = AccessCheck.dp(context, isReply ? 28 : 36);
                TextView initialView = commentHolder.initialView;
                initialView.getLayoutParams().width = avatarSize;
                initialView.getLayoutParams().height = avatarSize;
                ImageView imageView = commentHolder.avatarView;
                imageView.getLayoutParams().width = avatarSize;
                imageView.getLayoutParams().height = avatarSize;
                AccessCheck.loadImage(imageView, comment.avatarUrl);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.OVAL);
                // Picks one of six colors from the seed: a seed of -14 gives 14 % 6 = 2.
                gradientDrawable.setColor(ProfilesActivity.PROFILE_COLORS[Math.abs(comment.colorSeed) % 6]);
                initialView.setBackground(gradientDrawable);
                // An empty author name shows a question mark; otherwise the first letter,
                // uppercased in the default locale.
                initialView.setText(comment.authorName.isEmpty() ? "?" : comment.authorName.substring(0, 1).toUpperCase(Locale.getDefault()));
                commentHolder.nameView.setText(comment.authorName);
                // The badge shows for creator comments or when badge text exists, and the creator
                // label takes precedence over the badge text.
                boolean hasBadge = comment.byCreator || comment.badge != null;
                TextView badgeView = commentHolder.badgeView;
                badgeView.setVisibility(hasBadge ? View.VISIBLE : View.GONE);
                badgeView.setText(comment.byCreator ? commentHolder.creatorLabel : comment.badge);
                long createdAt = comment.createdAt;
                // A zero or negative timestamp leaves the time blank.
                if (createdAt <= 0) {
                    timeText = "";
                } else {
                    // Age in whole minutes: 150 minutes yields 2 hours and shows 2, while 3000
                    // minutes yields 50 hours, then 2 days, shown with the plural suffix.
                    long minutes = (System.currentTimeMillis() - createdAt) / 60000;
                    if (minutes < 1) {
                        timeText = "agora";
                    } else if (minutes < 60) {
                        timeText = minutes + " min";
                    } else {
                        long hours = minutes / 60;
                        if (hours < 24) {
                            timeText = hours + "";
                        } else {
                            long days = hours / 24;
                            if (days < 30) {
                                // Only a count of exactly one day drops the plural suffix.
                                timeText = days + (days == 1 ? "" : " dias");
                            } else {
                                // From 30 days on, the absolute date is formatted with the default
                                // locale.
                                timeText = new SimpleDateFormat("", Locale.getDefault()).format(new Date(createdAt));
                            }
                        }
                    }
                }
                commentHolder.timeView.setText(timeText);
                // A spoiler stays hidden until revealed: the body is hidden and the cover shown.
                // Both visibilities are set on every bind, so recycled holders never keep the
                // previous comment's state.
                boolean hidden = comment.spoiler && !comment.revealed;
                String text = comment.text;
                TextView bodyView = commentHolder.bodyView;
                bodyView.setText(text);
                bodyView.setVisibility(hidden ? View.GONE : View.VISIBLE);
                View spoilerCover = commentHolder.spoilerCover;
                spoilerCover.setVisibility(hidden ? View.VISIBLE : View.GONE);
                spoilerCover.setOnClickListener(new EpisodeClickListener(comment, 4, commentHolder));
                ImageView likeIcon = commentHolder.likeIcon;
                likeIcon.setImageResource(comment.liked ? R.drawable.ic_heart_filled : R.drawable.ic_heart);
                // Liked comments get the filled heart tinted accent_soft; others get the outline
                // tinted muted.
                likeIcon.setImageTintList(ColorStateList.valueOf(context.getColor(comment.liked ? R.color.accent_soft : R.color.muted)));
                int likes = comment.likes;
                // A zero or negative count shows nothing rather than 0.
                commentHolder.likeCount.setText(likes > 0 ? String.valueOf(likes) : "");
                // One listener class serves the like, reply and more buttons, told apart by the
                // codes 0, 1 and 2.
                commentHolder.likeButton.setOnClickListener(new CommentActionListener(this, comment, 0));
                View replyButton = commentHolder.replyButton;
                // The reply button is shown only when the activity allows commenting.
                replyButton.setVisibility(commentsActivity.canComment ? View.VISIBLE : View.GONE);
                replyButton.setOnClickListener(new CommentActionListener(this, comment, 1));
                commentHolder.moreButton.setOnClickListener(new CommentActionListener(this, comment, 2));
                return;
            case 3:
                ProfileHolder profileHolder = (ProfileHolder) holder;
                ProfilesActivity profilesActivity = (ProfilesActivity) this.host;
                Profile profile = (Profile) profilesActivity.profiles.get(position);
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                View profileView = profileHolder.itemView;
                TextView profileInitial = profileHolder.initialView;
                // The add entry is drawn as a transparent, outlined circle with a plus, instead of
                // a filled circle with an initial.
                if (profile.addEntry) {
                    circle.setColor(Color.TRANSPARENT);
                    circle.setStroke(AccessCheck.dp(profileView.getContext(), 2), -10193781);
                    profileInitial.setText("+");
                    profileInitial.setTextColor(-7035976);
                } else {
                    // Clamps the color index to 0..5, so 9 maps to 5 and -1 maps to 0.
                    circle.setColor(ProfilesActivity.PROFILE_COLORS[Math.max(0, Math.min(5, profile.colorIndex))]);
                    profileInitial.setText(profile.name.isEmpty() ? "?" : profile.name.substring(0, 1).toUpperCase(Locale.forLanguageTag("")));
                    profileInitial.setTextColor(Color.WHITE);
                }
                profileInitial.setBackground(circle);
                AccessCheck.loadImage(profileHolder.avatarView, profile.addEntry ? null : profile.avatarUrl);
                String label = "Adicionar perfil";
                if (!profile.addEntry) {
                    label = profile.name;
                }
                profileHolder.nameView.setText(label);
                profileHolder.kidsBadge.setVisibility(profile.kids ? View.VISIBLE : View.GONE);
                // The edit icon appears only in managing mode, and never on the add entry.
                profileHolder.editIcon.setVisibility((profilesActivity.managing && !profile.addEntry) ? View.VISIBLE : View.GONE);
                // Deletion also requires the profile to be unlocked.
                boolean deletable = profilesActivity.managing && !profile.addEntry && !profile.locked;
                View deleteButton = profileHolder.deleteButton;
                deleteButton.setVisibility(deletable ? View.VISIBLE : View.GONE);
                deleteButton.setContentDescription("Apagar o perfil " + profile.name);
                // Clearing the listener when a profile is not deletable stops a recycled holder
                // from keeping an earlier profile's delete action.
                deleteButton.setOnClickListener(deletable ? new ProfileClickListener(this, profile, 0) : null);
                // Kids profiles get an extra suffix in the accessibility description.
                profileView.setContentDescription(profile.addEntry ? "Adicionar perfil" : profile.name.concat(profile.kids ? ", infantil" : ""));
                profileView.setOnClickListener(new ProfileClickListener(this, profile, 1));
                return;
            default:
                KeyHolder keyHolder = (KeyHolder) holder;
                // The position indexes the key string, so positions 0 to 35 line up with
                // getItemCount's 36.
                char key = "abcdefghijklmnopqrstuvwxyz1234567890".charAt(position);
                String keyLabel = String.valueOf(Character.toUpperCase(key));
                TextView keyView = keyHolder.keyView;
                keyView.setText(keyLabel);
                keyView.setOnClickListener(new KeyClickListener(this, key));
                // Only a bind of the first key while voiceActive is false sets the flag and posts
                // a runnable to that key's view; later binds skip this, so the post happens once.
                if (position != 0 || ((SearchActivity) this.host).voiceActive) {
                    return;
                }
                ((SearchActivity) this.host).voiceActive = true;
                keyView.post(new ViewRunnable(keyView, 2));
                return;
        }
    }

    @Override // RecyclerAdapter
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.variant) {
            case 0:
                if (viewType == 0) {
                    TextView header = new TextView(parent.getContext(), null, 0, R.style.Text_SectionAccent);
                    // Headers are created in code rather than inflated, and span the full list
                    // width.
                    header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    header.setGravity(Gravity.CENTER_VERTICAL);
                    header.setPadding(AccessCheck.dp(parent.getContext(), 8), AccessCheck.dp(parent.getContext(), 18), 0, AccessCheck.dp(parent.getContext(), 6));
                    return new SimpleHolder(header);
                }
                return new SimpleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_avatar, parent, false));
            case 1:
                // The layout follows getItemViewType's numbers: header for 0, row for 1, card for
                // 2.
                int layout = viewType == 0 ? R.layout.item_channel_header : viewType == 1 ? R.layout.item_channel_row : R.layout.item_channel;
                View inflated = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
                if (viewType == 1) {
                    RecyclerView recyclerView = inflated.findViewById(R.id.channel_row_list);
                    // Each row holds a horizontal nested list; its adapter is attached later, in
                    // onBindViewHolder.
                    recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
                }
                return new SimpleHolder(inflated);
            case 2:
                return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
            case 3:
                return new ProfileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile, parent, false));
            default:
                return new KeyHolder((TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_key, parent, false));
        }
    }
}
