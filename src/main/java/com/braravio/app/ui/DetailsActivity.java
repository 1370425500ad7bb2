/*
 * Shows the details page of one media title: a header with title, meta line, genres, backdrop and
 * poster, a season strip and a paged list of episode rows. onCreate wires the views and listeners
 * and fills the header at once from the "preview" extra when one is passed. onResume runs
 * DetailsLoader in the background and loads the ad banner. filterEpisodesBySeason copies one
 * season out of allEpisodes into seasonEpisodes and inflates rows in pages of 30 through
 * loadMoreEpisodes, with loadedCount as the shared cursor. onEpisodesScrolled adds pages near the
 * end of the list and hides rows far from the viewport, and on TV dispatchKeyEvent steers D-pad
 * focus in and around the season strip.
 */
package com.braravio.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.braravio.app.MovixApp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.AccessCheck;
import unnamed.AdManager;
import unnamed.AppShellActivity;
import unnamed.BackgroundExecutor;
import unnamed.Episode;
import unnamed.EpisodeClickListener;
import unnamed.DetailsLoader;
import unnamed.ExpandTextListener;
import unnamed.FocusListener;
import unnamed.MediaTitle;
import unnamed.OnDetailsClickListener;
import unnamed.PosterCallback;
import unnamed.PostedAction;
import unnamed.PostAction;
import unnamed.ScrollChangeListener;
import unnamed.ScrollListener;
import unnamed.ScrollToSeasonTask;
import unnamed.ChipAdapter;
import unnamed.SeasonLayoutManager;
import unnamed.SkeletonUtils;
import unnamed.SlotHolder;
import unnamed.WatchedToggleListener;

public class DetailsActivity extends AppShellActivity {
    public static final int DEFAULT_STATE;
    /**
     * Marks that the current episode is not in the chosen season; with this value the catch-up
     * loop in filterEpisodesBySeason never runs, because -1 is below any loadedCount.
     */
    public static final int NO_SELECTION = -1;
    /**
     * Episodes of every season, which filterEpisodesBySeason filters by season number; nothing in
     * this class changes it.
     */
    public ArrayList<Episode> allEpisodes = new ArrayList<>();
    public LinearLayout episodesFooter;
    public boolean inList;
    public ArrayList seasonNumbers = new ArrayList();
    /**
     * Number of rows that one loadMoreEpisodes call inflates; a season longer than this also gets
     * the episodes footer shown.
     */
    private static final int PAGE_SIZE = 30;
    /**
     * How many seasonEpisodes rows are already inflated, which is also where the next page starts;
     * it stays between 0 and seasonEpisodes.size() because it is reset to 0 on a season change and
     * otherwise set to a capped page end.
     */
    public int loadedCount;
    /**
     * Maps an episode id to an object holding "duracao", "posicao" and "concluido"; an episode
     * with no entry keeps its progress bar as inflated.
     */
    public JSONObject progressByEpisode = new JSONObject();
    private static final int TITLE_PAD = 16;
    public String mediaId;
    /**
     * The availability's titleId, used by comments, reports and rating; null hides them.
     */
    public String contentKey;
    public String profileId;
    /**
     * Delay after which the poster fallback runs even if the poster load has not reported back.
     */
    private static final int POSTER_FALLBACK_MS = 400;
    public ArrayList<Episode> seasonEpisodes = new ArrayList<>();
    public ChipAdapter seasonAdapter;
    public boolean scrolling;
    public boolean contentLoaded;
    public TextView footerText;
    /**
     * The row whose id matches gets the highlighted background and the CONTINUAR or PRÓXIMO
     * marker, and filterEpisodesBySeason keeps loading pages until that row exists.
     */
    public String currentEpisodeId;
    /**
     * Chooses the CONTINUAR marker over PRÓXIMO for the current episode's row.
     */
    public boolean continuing;
    /**
     * Together with lastVisible, the half-open row range [firstVisible, lastVisible) left visible
     * by the last updateEpisodeVisibility pass; the next pass starts its search from it.
     */
    public int firstVisible;
    /**
     * A synopsis wider than this many lines gets a "ver mais" link on touch devices.
     */
    private static final int LINES_TO_CLAMP = 2;
    public int lastVisible;
    private static final int PAGE_TURN_FOCUS_MS = 40;
    public MediaTitle preview;
    private static final int AD_PAD = 32;
    /**
     * When false, episode rows are built neither clickable nor focusable.
     */
    public boolean episodesEnabled = true;
    /**
     * Bottom padding of the scroll content in dp when the ad banner is visible; AD_PAD is used
     * when it is not.
     */
    private static final int AD_PAD_WITH_BANNER = 96;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The "id" extra is read back in onCreate as mediaId.
     */
    public static Intent createIntent(Context context, String mediaId) {
        return new Intent(context, DetailsActivity.class).putExtra("id", mediaId);
    }

    public static void start(Context context, MediaTitle title, View view) {
        // The "preview" extra lets onCreate fill the header before any loading finishes.
        Intent intent = createIntent(context, title.mediaId).putExtra("preview", title);
        // Walk the wrappers to find the hosting activity for the shared-element transition.
        Context current = context;
        Activity activity;
        // Stops at the first Activity found while unwrapping base contexts, or gives null once a
        // context is no ContextWrapper; an Activity is itself a ContextWrapper, so the first test
        // never skips it.
        while (true) {
            if (!(current instanceof ContextWrapper)) {
                activity = null;
                break;
            }
            if (current instanceof Activity) {
                activity = (Activity) current;
                break;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        // The shared-element transition on the "poster" name needs both an activity and an
        // attached view; otherwise the plain start goes through the given context.
        if (activity != null && view != null && view.isAttachedToWindow()) {
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "poster").toBundle());
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Inflates the next page of episode rows into details_episodes and advances loadedCount. With
     * 75 episodes and loadedCount 60, end is min(90, 75) = 75, so 15 rows are added and a later
     * call returns at once.
     */
    public final void loadMoreEpisodes() {
        if (loadedCount >= seasonEpisodes.size()) {
            return;
        }
        int end = Math.min(loadedCount + PAGE_SIZE, seasonEpisodes.size());
        List<Episode> page = seasonEpisodes.subList(loadedCount, end);
        ViewGroup container = findViewById(R.id.details_episodes);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (Episode episode : page) {
            View view = inflater.inflate(R.layout.item_episode, container, false);
            boolean isCurrent = episode.id.equals(currentEpisodeId);
            SpannableStringBuilder code = new SpannableStringBuilder();
            // The code line is built as an optional coloured "NOVO · ", the marker, "E" and the
            // number, an optional " · N min", then " · " and the audios labelled by
            // Episode.audioLabel and joined with "/"; episode 3 of 24 minutes, current and
            // continuing, with two audios reads "CONTINUAR · E3 · 24 min · A/B".
            if (episode.isNew) {
                code.append("NOVO", new ForegroundColorSpan(-9508937), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                code.append(" \u00B7 ");
            }
            String marker = isCurrent ? (continuing ? "CONTINUAR \u00B7 " : "PR\u00D3XIMO \u00B7 ") : "";
            code.append(marker);
            code.append("E").append(String.valueOf(episode.number));
            if (episode.durationMinutes > 0) {
                code.append(" \u00B7 ").append(String.valueOf(episode.durationMinutes)).append(" min");
            }
            code.append(" \u00B7 ");
            List<String> badges = new ArrayList<>();
            for (String audio : episode.audios) {
                badges.add(Episode.audioLabel(audio));
            }
            code.append(TextUtils.join("/", badges));
            ((TextView) view.findViewById(R.id.episode_code)).setText(code);
            if (isCurrent) {
                view.setBackgroundResource(R.drawable.row_next_bg);
            }
            ((TextView) view.findViewById(R.id.episode_title)).setText(episode.getTitle());
            TextView overview = view.findViewById(R.id.episode_overview);
            String synopsis = episode.overview;
            // A null, empty or whitespace-only synopsis shows "Sinopse indisponível." instead.
            overview.setText(synopsis == null || synopsis.trim().isEmpty() ? "Sinopse indisponível." : episode.overview);
            overview.setVisibility(View.VISIBLE);
            // Same condition that later shows the watched button; here it decides whether 48dp is
            // kept free for that button when measuring the synopsis.
            boolean hasWatchedButton = profileId != null && MovixApp.instance.appState.isLoggedIn();
            // On TV the row's existing focus listener is wrapped in a FocusListener together with
            // the overview, and no "ver mais" link is added.
            if (AccessCheck.isTv(this)) {
                View.OnFocusChangeListener host = view.getOnFocusChangeListener();
                view.setOnFocusChangeListener(new FocusListener(host, overview));
            } else {
                // Offer "ver mais" when the synopsis would take more lines than the row shows.
                int textWidth = getResources().getDisplayMetrics().widthPixels
                        - AccessCheck.dp(this, 200)
                        - (hasWatchedButton ? AccessCheck.dp(this, 48) : 0);
                // The width is the screen width less 200dp and less 48dp when the watched button
                // shows; on a 1080px screen at density 3 that is 1080 - 600 - 144 = 336px, and the
                // text is laid out at that width with the overview's own paint.
                CharSequence text = overview.getText();
                if (textWidth > 0 && text.length() != 0) {
                    StaticLayout layout = StaticLayout.Builder.obtain(
                            text, 0, text.length(), overview.getPaint(), textWidth
                    ).build();
                    // The link goes right after the overview in the same parent; the one-element
                    // array is a mutable flag that ExpandTextListener receives, one per row.
                    if (layout.getLineCount() > LINES_TO_CLAMP) {
                        ViewGroup parent = (ViewGroup) overview.getParent();
                        TextView more = new TextView(this);
                        more.setText("ver mais");
                        more.setTextSize(12);
                        more.setTypeface(Typeface.DEFAULT_BOLD);
                        more.setTextColor(getColor(R.color.accent_soft));
                        more.setPadding(0, AccessCheck.dp(this, 4), AccessCheck.dp(this, TITLE_PAD), AccessCheck.dp(this, 4));
                        boolean[] expanded = {false};
                        more.setOnClickListener(new ExpandTextListener(expanded, overview, more, 2));
                        parent.addView(more, parent.indexOfChild(overview) + 1);
                    }
                }
            }
            String still = episode.stillUrl;
            // Falls back to the preview's backdrop, then to its poster, and stays null when
            // neither exists.
            if (still == null || still.isEmpty()) {
                still = preview != null && preview.backdropUrl != null ? preview.backdropUrl : (preview != null ? preview.posterUrl : null);
            }
            ImageView image = view.findViewById(R.id.episode_image);
            // The URL is kept in the tag so updateEpisodeVisibility can load the image again after
            // hiding the row.
            image.setTag(still);
            AccessCheck.loadThumbnail(image, still);
            JSONObject progress = progressByEpisode.optJSONObject(episode.id);
            ProgressBar progressBar = view.findViewById(R.id.episode_progress);
            if (progress != null) {
                // A finished episode counts as 1, otherwise posicao divided by duracao, and 0 when
                // the duration is missing or zero; posicao 600 of duracao 1500 gives 0.4, passed
                // as 400 after scaling by 1000 and rounding.
                double fraction = 0;
                double duration = progress.optDouble("duracao", 0);
                if (progress.optBoolean("concluido")) {
                    fraction = 1;
                } else if (duration > 0) {
                    fraction = progress.optDouble("posicao", 0) / duration;
                }
                progressBar.setProgress((int) Math.round(fraction * 1000));
                progressBar.setVisibility(View.VISIBLE);
            }
            ImageButton button = view.findViewById(R.id.episode_watched);
            // Only a logged-in user with a profile gets the toggle; its selected state and
            // "Marcar" or "Desmarcar" description follow the "concluido" flag.
            if (profileId != null && MovixApp.instance.appState.isLoggedIn()) {
                button.setVisibility(View.VISIBLE);
                boolean watched = progress != null && progress.optBoolean("concluido");
                button.setSelected(watched);
                button.setContentDescription((watched ? "Desmarcar " : "Marcar ") + episode.getLabel() + " como visto");
                button.setOnClickListener(new WatchedToggleListener(this, button, episode, progressBar, 0));
            }
            view.setContentDescription(episode.getLabel() + ", " + episode.getTitle());
            if (episodesEnabled) {
                view.setOnClickListener(new EpisodeClickListener(this, 5, episode));
            } else {
                view.setClickable(false);
                view.setFocusable(false);
            }
            container.addView(view);
        }
        // Set after the loop so the rows just added are counted only once.
        loadedCount = end;
        container.post(new PostAction(this, 1));
    }

    /**
     * Moves focus to the season at position. If the lookup yields no holder, or its item view
     * refuses focus, the layout manager is repositioned and a ScrollToSeasonTask is posted after
     * PAGE_TURN_FOCUS_MS to try again once the strip has laid out.
     */
    public final void scrollToSeason(int position) {
        RecyclerView strip = findViewById(R.id.details_seasons);
        RecyclerView.ViewHolder target = strip.findViewHolderForAdapterPosition(position);
        if (target == null || !target.itemView.requestFocus()) {
            LinearLayoutManager lm = (LinearLayoutManager) strip.getLayoutManager();
            // Scroll to the position with an offset.
            lm.scrollToPositionWithOffset(position, AccessCheck.dp(this, TITLE_PAD));
            strip.postDelayed(new ScrollToSeasonTask(this, strip, position, 6), PAGE_TURN_FOCUS_MS);
        }
    }

    /**
     * Refreshes row visibility first, then adds a page when rows remain and the last row's top on
     * screen is above 2.5 screen heights; on a 2000px screen the threshold is 5000px, so a last
     * row at 4800px triggers a load.
     */
    public final void onEpisodesScrolled() {
        updateEpisodeVisibility();
        if (loadedCount >= seasonEpisodes.size()) {
            return;
        }
        ViewGroup container = findViewById(R.id.details_episodes);
        View last = container.getChildAt(container.getChildCount() - 1);
        // An empty container has nothing to measure, so nothing is loaded.
        if (last == null) {
            return;
        }
        int[] position = new int[2];
        last.getLocationOnScreen(position);
        if (position[1] < getResources().getDisplayMetrics().heightPixels * 2.5) {
            loadMoreEpisodes();
            container.post(new PostAction(this, 0));
        }
    }

    public final String buildCacheKey() {
        // Joins mediaId and the user key with "|", so the same title gives different keys for
        // different users.
        return mediaId + "|" + MovixApp.instance.appState.getUserKey();
    }

    /**
     * Switches the list to one season. A new list is built, the paging cursor and visible range
     * are reset, old rows are removed, the footer shows only when the season holds more than 30
     * episodes, and the first page is inflated.
     */
    public final void filterEpisodesBySeason(int seasonNumber) {
        seasonEpisodes = new ArrayList<>();
        for (Episode episode : allEpisodes) {
            if (episode.seasonNumber == seasonNumber) {
                seasonEpisodes.add(episode);
            }
        }
        loadedCount = 0;
        lastVisible = 0;
        firstVisible = 0;
        ViewGroup container = findViewById(R.id.details_episodes);
        container.removeAllViews();
        if (episodesFooter != null) {
            episodesFooter.setVisibility(seasonEpisodes.size() > PAGE_SIZE ? View.VISIBLE : View.GONE);
        }
        loadMoreEpisodes();
        int current = NO_SELECTION;
        // The loop does not break, so if the id occurs twice the later index wins.
        for (int index = 0; index < seasonEpisodes.size(); index++) {
            if (seasonEpisodes.get(index).id.equals(currentEpisodeId)) {
                current = index;
            }
        }
        // Each call raises loadedCount while rows remain, so this ends; with the current episode
        // at index 65 it loads pages to 60 and then to 65's page end.
        while (current >= loadedCount) {
            loadMoreEpisodes();
        }
    }

    // Shows the rows near the viewport and hides the far ones, releasing their images.
    public final void updateEpisodeVisibility() {
        // Moves the rows near the viewport in and out of visibility incrementally, starting from
        // the last pass's range.
        ViewGroup container = findViewById(R.id.details_episodes);
        int count = container.getChildCount();
        if (count == 0) {
            firstVisible = 0;
            lastVisible = 0;
            return;
        }
        int[] position = new int[2];
        container.getLocationOnScreen(position);
        int height = getResources().getDisplayMetrics().heightPixels;
        // Child positions are relative to the container, so -position[1] is the viewport top in
        // those coordinates; the kept band runs from two screen heights above it to three below.
        // With the container at -3000 on screen and a 2000px screen, topPx is -1000 and bottomPx
        // is 9000.
        int topPx = -position[1] - height * 2;
        int bottomPx = -position[1] + height * 3;
        // The previous range, clamped to the current child count, is the starting guess.
        int start = Math.min(firstVisible, count - 1);
        int end = Math.min(Math.max(lastVisible, start + 1), count);
        // First widen upward over rows that still reach into the band, then skip rows lying fully
        // above it; a row of height 0, not yet laid out, stops the skip.
        while (start > 0 && container.getChildAt(start - 1).getBottom() > topPx) {
            start--;
        }
        while (start < count - 1 && container.getChildAt(start).getHeight() > 0
                && container.getChildAt(start).getBottom() <= topPx) {
            start++;
        }
        // The range always keeps at least one row.
        if (end <= start) {
            end = start + 1;
        }
        // Grows over rows not yet laid out or starting above bottomPx, then trims rows that start
        // at or below it, never below one row.
        while (end < count && (container.getChildAt(end).getHeight() <= 0
                || container.getChildAt(end).getTop() < bottomPx)) {
            end++;
        }
        while (end > start + 1 && container.getChildAt(end - 1).getHeight() > 0
                && container.getChildAt(end - 1).getTop() >= bottomPx) {
            end--;
        }
        // Scans from the lower of the new and old start to the last row and touches only rows
        // whose visibility must change.
        for (int index = Math.min(start, firstVisible);
             index < Math.min(count, Math.max(end, Math.max(lastVisible, count)));
             index++) {
            View row = container.getChildAt(index);
            boolean wanted = index >= start && index < end;
            boolean visible = row.getVisibility() == View.VISIBLE;
            if (visible == wanted) {
                continue;
            }
            ImageView image = row.findViewById(R.id.episode_image);
            if (wanted) {
                row.setVisibility(View.VISIBLE);
                AccessCheck.loadThumbnail(image, image.getTag() instanceof String ? (String) image.getTag() : null);
            } else if (!row.hasFocus()) {
                // INVISIBLE rather than GONE keeps the row's height, so the positions of the other
                // rows and the scroll offset do not shift.
                row.setVisibility(View.INVISIBLE);
                Glide.with(image).clear(image);
            }
        }
        // Saved as the starting guess for the next pass.
        firstVisible = start;
        lastVisible = end;
    }

    /**
     * Text and icon follow inList: a check and "in list" when set, an add icon otherwise.
     */
    public final void updateFavoriteButton() {
        MaterialButton button = findViewById(R.id.details_favorite);
        button.setText(getString(inList ? R.string.action_in_list : R.string.action_add_list));
        button.setIconResource(inList ? R.drawable.ic_check : R.drawable.ic_add);
    }

    /**
     * Returns early when the layout has no rate button.
     */
    public final void updateRateButton() {
        MaterialButton button = findViewById(R.id.details_rate);
        if (button == null) {
            return;
        }
        // Only the sign of rating counts: positive reads "Gostei", negative "Não curti", zero
        // "Avaliar"; the icon is thumb-down only for a negative rating, and any nonzero rating
        // gets the accent tint.
        button.setText(rating > 0 ? "Gostei" : rating < 0 ? "Não curti" : "Avaliar");
        button.setIconResource(rating < 0 ? R.drawable.ic_thumb_down : R.drawable.ic_thumb_up);
        button.setIconTint(ColorStateList.valueOf(
                getColor(rating != 0 ? R.color.accent_soft : R.color.fg)
        ));
    }

    /**
     * Starts at 0, the unrated state.
     */
    public int rating;

    /**
     * On TV, steers D-pad keys around the season strip; every other key, and any case not
     * consumed, goes to the default dispatch.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int key = event.getKeyCode();
        if (AccessCheck.isTv(this) && seasonAdapter != null && event.getAction() == KeyEvent.ACTION_DOWN
                && (key == KeyEvent.KEYCODE_DPAD_LEFT || key == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            RecyclerView strip = findViewById(R.id.details_seasons);
            View focused = getCurrentFocus();
            // Applies only when the focused view is a direct child of the strip; its adapter index
            // stays -1 when no owning holder is found, so neither end matches.
            if (focused != null && focused.getParent() == strip) {
                RecyclerView.ViewHolder holder = strip.getChildViewHolder(focused);
                int index = -1;
                if (holder != null) {
                    index = holder.getBindingAdapterPosition();
                }
                boolean first = key == KeyEvent.KEYCODE_DPAD_LEFT;
                boolean last = index == seasonAdapter.items.size() - 1;
                // Keep focus inside the season strip at either end.
                if (first ? index == 0 : last) {
                    return true;
                }
            }
        }
        // For up and down, first walks the parents of the focused view to learn whether focus is
        // already inside the strip.
        if (AccessCheck.isTv(this) && seasonAdapter != null && event.getAction() == KeyEvent.ACTION_DOWN
                && (key == KeyEvent.KEYCODE_DPAD_UP || key == KeyEvent.KEYCODE_DPAD_DOWN)) {
            View strip = findViewById(R.id.details_seasons);
            View focused = getCurrentFocus();
            if (focused != null && strip.getVisibility() == View.VISIBLE) {
                View walk = focused;
                boolean fromStrip = false;
                while (walk != null) {
                    if (walk == strip) {
                        fromStrip = true;
                        break;
                    }
                    walk = walk.getParent() instanceof View ? (View) walk.getParent() : null;
                }
                if (!fromStrip) {
                    View root = findViewById(android.R.id.content);
                    // Asks FocusFinder which view would get focus from the content root in that
                    // direction, then walks up its parents to see whether that view sits inside
                    // the strip.
                    View next = FocusFinder.getInstance().findNextFocus(
                            (ViewGroup) root, focused,
                            key == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : View.FOCUS_DOWN
                    );
                    boolean lands = false;
                    while (next != null) {
                        if (next == strip) {
                            lands = true;
                            break;
                        }
                        next = next.getParent() instanceof View ? (View) next.getParent() : null;
                    }
                    // Entering the strip focuses the selected season instead of the nearest one.
                    if (lands && !strip.isInTouchMode()) {
                        scrollToSeason(seasonAdapter.selectedIndex);
                        return true;
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Builds the page once. mediaId comes from the "id" extra, the related list scrolls
     * horizontally, seasons use SeasonLayoutManager, and a scroll listener goes on the episodes
     * container's view tree, which hears scrolls anywhere in that tree.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        View back = findViewById(R.id.details_back);
        if (back != null) {
            back.setOnClickListener(new OnDetailsClickListener(this, 0));
        }
        mediaId = getIntent().getStringExtra("id");
        RecyclerView related = findViewById(R.id.details_related);
        related.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RecyclerView seasons = findViewById(R.id.details_seasons);
        seasons.setLayoutManager(new SeasonLayoutManager(this));
        findViewById(R.id.details_episodes).getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(this));
        findViewById(R.id.status_box).setVisibility(View.GONE);
        MediaTitle item = (MediaTitle) getIntent().getSerializableExtra("preview");
        // The header is filled only when a preview was passed; otherwise it waits for loaded data.
        if (item != null) {
            ((TextView) findViewById(R.id.details_title)).setText(item.title);
            ((TextView) findViewById(R.id.details_meta)).setText(item.getDetailsLine());
            ((TextView) findViewById(R.id.details_genres)).setText(TextUtils.join(" · ", item.genres));
            ImageView backdrop = findViewById(R.id.details_backdrop);
            // The backdrop falls back to the poster image.
            String artUrl = item.backdropUrl != null ? item.backdropUrl : item.posterUrl;
            AccessCheck.loadBackdrop(backdrop, artUrl);
            postponeEnterTransition();
            // The same fallback runnable, with its one-element flag, runs at once when there is no
            // poster URL, is handed to the load callback, and is always posted after
            // POSTER_FALLBACK_MS.
            boolean[] shown = {false};
            PostedAction fallback = new PostedAction(this, 12, shown);
            ImageView poster = findViewById(R.id.details_poster);
            String posterUrl = item.posterUrl;
            if (!AccessCheck.shouldSkipLoad(poster)) {
                if (posterUrl == null) {
                    poster.setImageResource(R.drawable.placeholder);
                    fallback.run();
                } else {
                    Glide.with(poster)
                            .load(posterUrl)
                            .dontAnimate()
                            .centerCrop()
                            .listener(new PosterCallback(fallback, 0))
                            .into(poster);
                }
            }
            poster.postDelayed(fallback, POSTER_FALLBACK_MS);
        }
        // A shimmering skeleton, with its own background removed, fills details_skeleton while the
        // content loads.
        LinearLayout content = SkeletonUtils.create(this, 4);
        content.setBackground(null);
        ((ViewGroup) findViewById(R.id.details_skeleton)).addView(content);
        SkeletonUtils.start(content);
        // On TV the page scroll listener also receives the backdrop view.
        if (AccessCheck.isTv(this)) {
            View backdrop = findViewById(R.id.details_backdrop);
            View scroll = findViewById(R.id.details_scroll);
            scroll.setOnScrollChangeListener(new ScrollChangeListener(this, backdrop));
        }
        // Each action button gets an OnDetailsClickListener with its own number, which picks the
        // action; the back button uses 0.
        findViewById(R.id.details_favorite).setOnClickListener(new OnDetailsClickListener(this, 3));
        findViewById(R.id.details_rate).setOnClickListener(new OnDetailsClickListener(this, 4));
        findViewById(R.id.details_share).setOnClickListener(new OnDetailsClickListener(this, 5));
        findViewById(R.id.details_report).setOnClickListener(new OnDetailsClickListener(this, 6));
        findViewById(R.id.details_comments).setOnClickListener(new OnDetailsClickListener(this, 7));
    }

    /**
     * Runs on every resume, so episodes load again each time the page returns to the front.
     */
    @Override
    public final void onResume() {
        super.onResume();
        View page = findViewById(R.id.details_scroll);
        page.setVisibility(View.VISIBLE);
        // DetailsLoader runs through BackgroundExecutor, paired with a SlotHolder for this
        // activity.
        BackgroundExecutor.execute(new DetailsLoader(this), new SlotHolder(this, 8));
        ViewGroup banner = findViewById(R.id.ad_banner);
        AdManager.loadBanner(this, banner);
        View inner = ((ViewGroup) findViewById(R.id.details_scroll)).getChildAt(0);
        // The bottom padding is chosen from the banner's visibility right after loadBanner: 96dp
        // when it shows, else 32dp.
        inner.setPadding(inner.getPaddingLeft(), inner.getPaddingTop(),
                inner.getPaddingRight(),
                AccessCheck.dp(this, banner.getVisibility() == View.VISIBLE ? AD_PAD_WITH_BANNER : AD_PAD));
    }
}
