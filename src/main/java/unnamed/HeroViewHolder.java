/*
 * Drives a rotating carousel of featured titles held in a shared CarouselState. showItem sets the
 * current index, fades out and rebinds the content, rebuilds or resizes the indicator dots, and
 * then reschedules auto-advance. advanceBy wraps an offset around the list. scheduleAutoAdvance
 * removes any pending autoAdvanceTask before posting a new one eight seconds later. Touches on the
 * card, or on the whole item when there is no card, go through a GestureDetector whose listener
 * uses the same state. Whether cardView exists in the layout decides genre capping, the card click
 * action and whether the play button can show.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.animora.anm.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class HeroViewHolder extends ItemHolder {
    public final CarouselState state;
    public final View cardView;
    public final ImageView imageView;
    public final ImageView logoView;
    public final View contentView;
    public final TextView genresView;
    public final TextView scoreView;
    public final TextView titleView;
    public final TextView metaView;
    public final TextView synopsisView;
    public final View playButton;
    public final View infoButton;
    public final LinearLayout dotsLayout;
    /**
     * Tied to the main looper, so posting and removing the auto-advance task both happen on the UI
     * thread whatever thread calls them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final HeroTask autoAdvanceTask = new HeroTask(this, 0);

    public HeroViewHolder(View itemView, CarouselState state) {
        super(itemView);
        this.state = state;
        this.genresView = itemView.findViewById(R.id.hero_genres);
        this.scoreView = itemView.findViewById(R.id.hero_score);
        this.cardView = itemView.findViewById(R.id.hero_card);
        this.imageView = itemView.findViewById(R.id.hero_image);
        this.logoView = itemView.findViewById(R.id.hero_logo);
        this.titleView = itemView.findViewById(R.id.hero_title);
        this.metaView = itemView.findViewById(R.id.hero_meta);
        this.synopsisView = itemView.findViewById(R.id.hero_synopsis);
        this.contentView = itemView.findViewById(R.id.hero_content);
        this.playButton = itemView.findViewById(R.id.hero_play);
        this.infoButton = itemView.findViewById(R.id.hero_info);
        this.dotsLayout = itemView.findViewById(R.id.hero_dots);

        GestureDetector gestureDetector = new GestureDetector(
                itemView.getContext(), new HeroGestureListener(this, state));
        // cardView may be absent from the layout. Its presence also changes several branches in
        // bindItem.
        View touchTarget = this.cardView != null ? this.cardView : itemView;
        touchTarget.setOnTouchListener(new DetectorTouchListener(gestureDetector, 1));

        itemView.setClickable(true);
    }

    public final void bindItem(MediaTitle mediaTitle) {
        Context context = this.itemView.getContext();
        this.titleView.setText(mediaTitle.title);

        String logoUrl = mediaTitle.logoUrl;
        // When there is a logo, the title text is hidden and the logo takes the title as its
        // content description, so screen readers still announce it.
        if (logoUrl != null) {
            this.logoView.setContentDescription(mediaTitle.title);
            this.logoView.setVisibility(View.VISIBLE);
            this.titleView.setVisibility(View.GONE);
            AccessCheck.loadImageThen(this.logoView, mediaTitle.logoUrl, new HeroTask(this, 2));
        } else {
            this.logoView.setVisibility(View.GONE);
            this.titleView.setVisibility(View.VISIBLE);
        }

        String meta = mediaTitle.getDetailsLine();
        List modes = mediaTitle.audios;
        boolean isDub = modes.contains("DUBBED");
        boolean isSub = modes.contains("SUBTITLED");

        String icon;
        // The dubbed and subtitled flags pick one of four suffixes for the meta line.
        if (isDub && isSub) {
            icon = "";
        } else if (isDub) {
            icon = "";
        } else if (isSub) {
            icon = "";
        } else {
            icon = "";
        }
        meta = meta + icon;
        if (this.scoreView != null) {
            meta = meta.replaceAll("", "");
        }
        this.metaView.setText(meta);

        List genreList = mediaTitle.genres;
        // On card layouts at most the first two genres appear. For example, [Action, Drama,
        // Comedy] shows Action and Drama. subList is a view over genreList.
        List displayGenres = (this.cardView != null && genreList.size() > 2)
                ? genreList.subList(0, 2) : genreList;
        String separator = this.cardView != null ? "" : "";
        String genreText = TextUtils.join(separator, displayGenres);
        this.genresView.setText(genreText);
        // Hidden when no genres remain, so an empty list leaves no blank row.
        int genreVisibility = displayGenres.isEmpty() ? View.GONE : View.VISIBLE;
        this.genresView.setVisibility(genreVisibility);

        if (this.scoreView != null) {
            // A score of 0 or less hides the view, but its text is still set.
            int scoreVisibility = mediaTitle.score > 0.0 ? View.VISIBLE : View.GONE;
            this.scoreView.setVisibility(scoreVisibility);
            String scoreText = String.format(Locale.forLanguageTag(""), "", Double.valueOf(mediaTitle.score));
            this.scoreView.setText(scoreText);
        }

        if (this.cardView != null) {
            TitleClickListener cardAction = new TitleClickListener(context, mediaTitle, 0);
            this.cardView.setOnClickListener(cardAction);
            this.cardView.setContentDescription(mediaTitle.title + ". Abrir detalhes");
        }
        this.synopsisView.setText(mediaTitle.synopsis);

        String heroUrl = mediaTitle.backdropUrl;
        // The backdrop image is used first, and the poster only when the backdrop URL is null.
        String imageUrl = heroUrl != null ? heroUrl : mediaTitle.posterUrl;
        AccessCheck.loadImage(this.imageView, imageUrl);

        TitleClickListener playAction = new TitleClickListener(context, mediaTitle, 1);
        this.playButton.setOnClickListener(playAction);

        // The play button shows only on a TV device whose layout has no card view. Card layouts
        // always hide it.
        boolean isTv = this.cardView == null && AccessCheck.isTv(context);
        this.playButton.setVisibility(isTv ? View.VISIBLE : View.GONE);

        TitleClickListener detailsAction = new TitleClickListener(context, mediaTitle, 2);
        this.infoButton.setOnClickListener(detailsAction);
        this.playButton.setContentDescription("Assistir " + mediaTitle.title);
    }

    public final void advanceBy(int offset) {
        int count = state.items.size();
        // Returning on an empty list avoids a modulo by zero.
        if (count == 0) return;
        // Adding count keeps the result non-negative for offsets down to -count. For count 5,
        // index 0 and offset -1: (0-1+5) % 5 = 4, the last item.
        int next = (state.currentIndex + offset + count) % count;
        showItem(next, true);
    }

    public final void scheduleAutoAdvance() {
        // Removing first keeps repeated calls from stacking tasks, so the interval stays 8000 ms.
        // Nothing is posted for a detached view or for a list of fewer than two items.
        mainHandler.removeCallbacks(autoAdvanceTask);
        if (state.autoAdvance && state.items.size() > 1 && itemView.isAttachedToWindow()) {
            mainHandler.postDelayed(autoAdvanceTask, 8000);
        }
    }

    public final void showItem(int index, boolean animated) {
        if (state.items.isEmpty()) return;
        // index is not range-checked here. Callers must pass a value from 0 to size-1, or
        // items.get throws.
        state.currentIndex = index;
        ArrayList items = state.items;
        MediaTitle mediaTitle = (MediaTitle) items.get(index);

        // Content fades to alpha 0 and the image to 0.2 over 220 ms. The new title goes to the end
        // action rather than being bound here. The non-animated path resets both alphas to 1 and
        // binds at once.
        if (animated) {
            contentView.animate().alpha(0f).setDuration(220)
                    .withEndAction(new PostedAction(this, 17, mediaTitle)).start();
            imageView.animate().alpha(0.2f).setDuration(220)
                    .withEndAction(new HeroTask(this, 1)).start();
        } else {
            contentView.setAlpha(1f);
            imageView.setAlpha(1f);
            bindItem(mediaTitle);
        }

        int count = items.size();
        int dotsVisibility = count > 1 ? View.VISIBLE : View.GONE;
        dotsLayout.setVisibility(dotsVisibility);

        Context context = itemView.getContext();
        // Dots are rebuilt only when the item count changes. Otherwise the existing dots are kept
        // and only resized.
        if (dotsLayout.getChildCount() != count) {
            dotsLayout.removeAllViews();
            for (int i = 0; i < count; i++) {
                View dot = new View(context);
                dot.setBackgroundResource(R.drawable.hero_dot);
                dot.setOnClickListener(new IndexClickListener(i, 1, this));
                dot.setContentDescription("Destaque " + (i + 1) + "" + count);
                dotsLayout.addView(dot);
            }
        }

        for (int i = 0; i < count; i++) {
            View dot = dotsLayout.getChildAt(i);
            boolean isActive = (i == state.currentIndex);
            // The active dot is 22 dp wide and the others 8 dp, all 8 dp tall with a 6 dp end
            // margin. With three items and index 1 the widths are 8, 22 and 8.
            int width = AccessCheck.dpToPx(context, isActive ? 22 : 8);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    width, AccessCheck.dpToPx(context, 8));
            params.setMarginEnd(AccessCheck.dpToPx(context, 6));
            dot.setLayoutParams(params);
            dot.setSelected(isActive);
        }

        // Every showItem call restarts the timer, so changing items by hand delays the next
        // automatic advance.
        scheduleAutoAdvance();
    }
}
