/*
 * One class plays many unrelated roles: each constructor fixes kind and fills target with the
 * object that role works on, and every method casts target to the type it expects, so a method may
 * be called only on an instance built for its role. The context constructor, reached through the
 * getInstance singleton, opens the SignInStorage preference store and looks up stored sign-in options. For
 * kinds 2, 4, 8 and the rest, onResult and onError route a network reply to a Runnable or to the
 * avatars, details or history screen; the details branch fills the whole title page and chooses
 * which season and episode to offer. An ArrayList target holds TimedCues segments kept sorted by start
 * time: insertSorted adds them, countBefore, getSegmentAt and the two sync-time methods query
 * them, and trimBefore and clear drop them. Other roles build a 256-byte key-mixed permutation,
 * mix a BlockMixState in place, parse caption descriptors, check work against tracker controllers, and
 * group migrations by start and end.
 */
package unnamed;

import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.media3.common.C;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ts.TsPayloadReader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.braravio.app.MovixApp;
import com.braravio.app.ui.AvatarsActivity;
import com.braravio.app.ui.DetailsActivity;
import com.braravio.app.ui.HistoryActivity;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.SettableFuture;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance keeps one role for its lifetime, because kind and target are final and set only by
 * the constructors. Apart from the switches in onResult and onError, no method checks kind
 * before casting target, so a call that does not match the role fails with a ClassCastException
 * rather than being ignored.
 */
public class SlotHolder implements TaskCallback, MenuPresenterCallback, PermissionResultCallback, ValueOrErrorCallback, CuesResolver, BufferRewinder, OnApplyWindowInsetsListener, BlockMixer, Action, RemoteCall, SnapshotSupplier, CommandSender {
   /**
    * Values seen here: 0 from the context constructor; 9, 12, 17, 20, 21 and 24 from the typed
    * constructors; the argument itself from the int and (Object, int) constructors. onResult and
    * onError branch on 2, 4 and 8 and send every other value, 0 included, to the history branch.
    */
   public final int kind;
   /**
    * Set once by getInstance under the class lock and reused for every later call; this class
    * never clears it.
    */
   public static SlotHolder sharedInstance;
   /**
    * The object the role works on; its runtime type depends entirely on which constructor ran,
    * from a SignInStorage store to a byte array, a list or an activity.
    */
   public final Object target;

    /**
     * Kind 0 with a SignInStorage target, the combination clearPrefs expects.
     */
    public SlotHolder(Context context) {
        this.kind = 0;
        this.target = SignInStorage.getInstance(context);
        ((SignInStorage)this.target).getDefaultAccountId();
        // Reads the stored sign-in account and parses its saved options
        String loggedInUserId = ((SignInStorage)this.target).getFromStore("defaultGoogleSignInAccount");
        // isEmpty is true for both null and "", so a missing or blank account skips the options
        // lookup entirely.
        if (!TextUtils.isEmpty(loggedInUserId)) {
            // The options entry is keyed per account through SignInStorage.prefixedKey, so each stored account has its
            // own options value.
            String signInOptionsKey = SignInStorage.prefixedKey("googleSignInOptions", loggedInUserId);
            String optionsString = ((SignInStorage)this.target).getFromStore(signInOptionsKey);
            // A missing options entry is skipped; only a present but malformed one reaches the
            // catch below.
            if (optionsString != null) {
                try {
                    GoogleSignInOptions.f(optionsString);
                } catch (JSONException e) {
                    // Invalid stored options are ignored
                }
            }
        }
    }

    /**
     * General form for roles whose target the caller supplies: onResult and onError expect a
     * Runnable (possibly null) for kind 2, an AvatarsActivity for 4, a DetailsActivity for 8 and a
     * HistoryActivity for any other kind.
     */
    public SlotHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A static synchronized method locks SlotHolder.class, the same monitor the inner block takes,
     * so the inner block only re-enters a lock already held.
     */
    public static synchronized SlotHolder getInstance(Context context) {
        // Only the application context reaches the constructor, so the long-lived singleton is
        // built from a context that outlives any single screen.
        Context applicationContext = context.getApplicationContext();
        synchronized (SlotHolder.class) {
            // The first caller builds the instance; later calls return it whatever context they
            // pass.
            if (sharedInstance == null) {
                sharedInstance = new SlotHolder(applicationContext);
            }

            return sharedInstance;
        }
    }

    /**
     * Fails the settable-future target with a new AdSdkException carrying a fixed message; this role needs a
     * SettableFuture target.
     */
    @Override
    public void a() {
        AdSdkException error = new AdSdkException("Cannot get Javascript Engine");
        ((SettableFuture)this.target).setException(error);
    }

    /**
     * Builds and sends one binder transaction: the task completion source is wrapped in a StatusCallbackBinder
     * holder, a Parcel is taken from the service's obtainParcel, the holder is written as a strong binder
     * followed by the ServiceRequest, and transact sends the parcel with code 1.
     */
    @Override
    public void accept(Object client, Object completionSource) {
        ServiceClient clientImpl = (PlayServicesClient) client;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
        StatusCallbackBinder resultHolder = new StatusCallbackBinder(taskCompletionSource, 1);
        BinderProxyBase service = (ServiceProxy) clientImpl.getService();
        ServiceRequest request = (ServiceRequest) this.target;
        // Parcel data is read back in the order it was written, so the binder must go before the
        // request written through NullableParcelWriter.write; swapping the two writes would misalign the reader.
        Parcel obtainAndWriteInterfaceToken = service.obtainParcel();
        obtainAndWriteInterfaceToken.writeStrongBinder(resultHolder);
        NullableParcelWriter.write(obtainAndWriteInterfaceToken, request);
        service.transact(obtainAndWriteInterfaceToken, 1);
    }

    /**
     * Each call builds a new ValueSnapshot around the value field of the SnapshotSource target, so callers get a separate
     * object per call even when the field is unchanged.
     */
    @Override
    public Object snapshot() {
        return new ValueSnapshot((SnapshotSource)((SnapshotSource)this.target).value);
    }

    /**
     * Synchronized on this and also holds SignInStorage's lock, so the clear does not interleave with other
     * code holding that lock; apply() updates the in-memory values at once but writes to disk
     * asynchronously.
     */
    public synchronized void clearPrefs() {
        SignInStorage userData = (SignInStorage)this.target;
        userData.lock.lock();

        // The try/finally releases the lock even when edit or clear throws, so a failure here
        // cannot leave the store locked.
        try {
            userData.preferences.edit().clear().apply();
        } finally {
            userData.lock.unlock();
        }

    }

    /**
     * Delegates the menu to closeMenu on the MenuWindowDelegate target.
     */
    @Override
    public void dispatchItem(MenuBuilder menu, boolean allMenusAreClosing) {
        ((MenuWindowDelegate)this.target).closeMenu(menu);
    }

    /**
     * Notifies the window callback, when the window has one, with feature id 108, and returns true
     * in both cases, which tells the caller the menu may open.
     */
    @Override
    public boolean onMenuOpened(MenuBuilder menu) {
        Window.Callback windowCallback = ((MenuWindowDelegate)this.target).window.getCallback();
        if (windowCallback != null) {
            windowCallback.onMenuOpened(108, menu);
        }

        return true;
    }

    /**
     * Failure routing mirrors onResult: the same kind selects the same target, and each screen
     * branch hands the error to its own showError together with a screen-specific callback.
     */
    @Override
    public void onError(AppException error) {
        switch (this.kind) {
            // Kind 2 runs the same Runnable as on success, so the caller cannot tell the two
            // apart; a null Runnable turns both into no-ops.
            case 2: {
                Runnable deliverSuccess = (Runnable)this.target;
                if (deliverSuccess != null) {
                    deliverSuccess.run();
                }
                break;
            } case 4: {
                AvatarsActivity activity = (AvatarsActivity)this.target;
                // A finishing or destroyed activity gets no error UI, since its views are being
                // torn down.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.showError(error, new RetryAction(activity, 4));
                }
                break;
            } case 8: {
                DetailsActivity activity = (DetailsActivity)this.target;
                // contentLoaded is set by a successful onResult, so a later failure on a screen
                // already showing details only shows the message as a toast and leaves the
                // content visible; before the first success the scroll area is hidden and showError shows
                // the error instead.
                if (activity.contentLoaded) {
                    AccessCheck.showToast(activity, error.getMessage());
                } else {
                    // INVISIBLE hides the content but keeps its layout space, unlike GONE.
                    activity.findViewById(R.id.details_scroll).setVisibility(View.INVISIBLE);
                    activity.showError(error, new RetryAction(activity, 8));
                }
                break;
            }

            // Catches kind 0 and every value other than 2, 4 and 8.
            default: {
                HistoryActivity activity = (HistoryActivity)this.target;
                activity.showError(error, new RetryAction(activity, 5));
                break;
            }
        }

    }

    /**
     * Turns the result map into parallel arrays: names from keySet and codes from values, which
     * one map iterates in the same order, with true mapped to 0 and false to -1; e.g. {A=true,
     * B=false} gives [A, B] and [0, -1].
     */
    @Override
    public void onRequestPermissionsResult(Object object) {
        Map<String, Boolean> result = (Map)object;
        String[] permissions = (String[])result.keySet().toArray(new String[0]);
        ArrayList<Boolean> resultValues = new ArrayList(result.values());
        int[] grantResults = new int[resultValues.size()];
        for(int i = 0; i < resultValues.size(); ++i) {
            grantResults[i] = (Boolean)resultValues.get(i) ? 0 : -1;
        }
        FragmentManagerState fragmentManager = (FragmentManagerState)this.target;
        // pollFirst removes the oldest pending request, so each delivery consumes exactly one
        // queue entry; an empty queue yields null and only a warning.
        LaunchedFragmentInfo permissionCallbackInformation = (LaunchedFragmentInfo)fragmentManager.launchedFragments.pollFirst();
        if (permissionCallbackInformation == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }

        String fragmentWho = permissionCallbackInformation.who;
        // The request is matched to its fragment by the stored who string; if findFragmentByWho no longer finds
        // that fragment, only a warning is logged.
        if (fragmentManager.fragmentStore.findFragmentByWho(fragmentWho) == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + fragmentWho);
        }

    }

    /**
     * This method and onError both lock the ResultSliceCollector target around add, so a slice and an error
     * submitted from different threads never call add at the same time.
     */
    @Override
    public void postTask(Object object) {
        SliceCollector sliceBuilder = (ResultSliceCollector)this.target;
        PayloadSlice slice = (PayloadSlice)object;
        synchronized(sliceBuilder) {
            // The slice reaches add wrapped in a TaggedSlice together with the value 29.
            sliceBuilder.add(new TaggedSlice(slice, 29));
        }
    }

    @Override
    public void onError(Throwable e) {
        SliceCollector sliceBuilder = (ResultSliceCollector)this.target;
        // getMessage may return null for exceptions built without a message; that null is passed
        // on to TaggedError as is.
        String message = e.getMessage();
        synchronized(sliceBuilder) {
            sliceBuilder.add(new TaggedError(message, 3));
        }
    }

    /**
     * Success routing by kind: 2 runs a Runnable, 4 rebuilds the avatar list, 8 fills the details
     * page from the response body, and any other kind hands the itens array to the history list.
     */
    @Override
    public void onResult(Object o) {
        switch (this.kind) {
            // Any result value counts as success for kind 2; the Runnable runs when it is not
            // null.
            case 2: {
                Boolean success = (Boolean)o;
                Runnable deliverSuccess = (Runnable)this.target;
                if (deliverSuccess != null) {
                    deliverSuccess.run();
                }
                break;
            } case 4: {
                JSONObject body = (JSONObject)o;
                AvatarsActivity activity = (AvatarsActivity)this.target;
                // A reply arriving after the screen started closing is discarded without touching
                // its views.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                activity.hideStatusView();
                // Flattens categorias into one list for the adapter: for each category a header
                // row holding only its nome, then one row per item with id and url; e.g. [{nome:X,
                // itens:[a,b]}, {nome:Y}] gives X, a, b, Y.
                JSONArray categories = body.optJSONArray("categorias");
                // Cleared before filling so a reload replaces the previous rows instead of
                // appending to them.
                activity.avatars.clear();

                int position;
                // A missing categorias array leaves the list empty, and the adapter is still
                // notified below so old rows disappear.
                for(position = 0; categories != null && position < categories.length(); ++position) {
                    JSONObject category = categories.optJSONObject(position);
                    // Entries that are not JSON objects are skipped; a missing nome, id or url
                    // becomes "" through optString.
                    if (category != null) {
                        AvatarItem header = new AvatarItem();
                        header.label = category.optString("nome");
                        activity.avatars.add(header);
                        JSONArray arrayAvatars = category.optJSONArray("itens");

                        for (int itemPosition = 0; arrayAvatars != null && itemPosition < arrayAvatars.length(); ++itemPosition) {
                            JSONObject avatarItem = arrayAvatars.optJSONObject(itemPosition);
                            if (avatarItem != null) {
                                AvatarItem avatar = new AvatarItem();
                                avatar.avatarId = avatarItem.optString("id");
                                avatar.imageUrl = avatarItem.optString("url");
                                activity.avatars.add(avatar);
                            }
                        }
                    }
                }

                // The adapter is refreshed only after the whole list is rebuilt.
                activity.avatarsAdapter.notifyDataSetChanged();
                RecyclerView list = activity.findViewById(R.id.avatars_list);

                // On TV a focus task for the list is queued with post,
                // so it runs after the current UI work finishes.
                if (AccessCheck.isTv(activity)) {
                    list.post(new ViewRunnable(list, 2));
                }
                break;
            } case 8: {
                JSONObject body = (JSONObject)o;
                DetailsActivity activity = (DetailsActivity)this.target;
                // Marks the page as loaded, which onError reads to choose between a short
                // message and the full error view.
                activity.contentLoaded = true;
                activity.hideStatusView();
                View bodyView = activity.findViewById(R.id.details_body);
                // Read before anything is shown: true only while the body is still hidden, as on
                // the first load, and used at the end to fade the body in once.
                final boolean animateIn = bodyView.getVisibility() != View.VISIBLE;
                activity.preview = MediaTitle.fromJson(body.optJSONObject("item"));
                activity.inList = body.optBoolean("favorito");
                // A missing avaliacao reads as 0, just as a missing favorito reads as false.
                activity.rating = body.optInt("avaliacao", 0);
                JSONObject progressByEpisode = body.optJSONObject("progresso");
                // Replaced by an empty object so the has, optJSONObject and length calls below
                // need no null checks; length 0 then means nothing has been watched.
                if (progressByEpisode == null) {
                    progressByEpisode = new JSONObject();
                }

                activity.progressByEpisode = progressByEpisode;
                JSONObject availability = body.optJSONObject("disponibilidade");
                // contentKey stays null when disponibilidade is absent, which hides comments, the report
                // button and rating below.
                activity.contentKey = availability != null ? JsonFields.readString("titleId", availability) : null;
                JSONObject comments = body.optJSONObject("comentarios");
                TextView commentsView = activity.findViewById(R.id.details_comments);
                // Comments show only when contentKey is set, the profile is not restricted, a
                // comentarios object exists and its permitido flag is true.
                boolean commentsEnabled = activity.contentKey != null && !MovixApp.instance.appState.isRestricted() && comments != null && comments.optBoolean("permitido");
                commentsView.setVisibility(commentsEnabled ? View.VISIBLE : View.GONE);
                // A missing comentarios object counts as 0 comments.
                int total = comments != null ? comments.optInt("total") : 0;
                TextView commentsCount = activity.findViewById(R.id.details_comments_count);

                // Layouts with a separate count badge cap it at "99+" (total 150 shows 99+, total
                // 0 hides the badge); layouts without it fold a positive count into the comments
                // label instead.
                if (commentsCount != null) {
                    activity.findViewById(R.id.details_comments_box).setVisibility(commentsEnabled ? View.VISIBLE : View.GONE);
                    commentsCount.setText(total > 99 ? "99+" : String.valueOf(total));
                    commentsCount.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
                } else {
                    commentsView.setText(total > 0 ? "Comentários (" + total + ")" : "Comentários");
                }

                // Computed once per load; it decides both the report button here and the play
                // button below.
                activity.episodesEnabled = FeatureGate.isEnabled(activity);
                activity.findViewById(R.id.details_report).setVisibility(activity.contentKey != null && activity.episodesEnabled ? View.VISIBLE : View.GONE);
                ((TextView)activity.findViewById(R.id.details_title)).setText(activity.preview.title);
                ((TextView)activity.findViewById(R.id.details_meta)).setText(activity.preview.getDetailsLine());
                ((TextView)activity.findViewById(R.id.details_genres)).setText(TextUtils.join(" · ", activity.preview.genres));
                ((TextView)activity.findViewById(R.id.details_synopsis)).setText(activity.preview.synopsis.isEmpty() ? "Sinopse não disponível." : activity.preview.synopsis);
                ArrayList<String> people = new ArrayList<>();
                if (!activity.preview.creators.isEmpty()) {
                    // The label depends on isSeries(): "Criação: " when true, otherwise "Direção: ",
                    // followed by the names joined with commas.
                    people.add((activity.preview.isSeries() ? "Criação: " : "Direção: ") + TextUtils.join(", ", activity.preview.creators));
                }

                if (!activity.preview.cast.isEmpty()) {
                    ArrayList arrayCast = activity.preview.cast;
                    // The cast line lists at most six names: ten entries show the first six, four
                    // show all four.
                    people.add("Elenco: " + TextUtils.join(", ", arrayCast.subList(0, Math.min(6, arrayCast.size()))));
                }

                ((TextView)activity.findViewById(R.id.details_people)).setText(TextUtils.join("\n", people));
                // The more toggle can expand only when there is a people line to reveal.
                boolean expandable = !people.isEmpty();
                final TextView moreBtn = activity.findViewById(R.id.details_more);
                // Some layouts have no details_more view; then the synopsis gets neither the
                // toggle nor its click handler.
                if (moreBtn != null) {
                    final TextView synopsis = activity.findViewById(R.id.details_synopsis);
                    final View peopleView = activity.findViewById(R.id.details_people);
                    SynopsisToggle toggle = new SynopsisToggle(activity, synopsis, peopleView, expandable, moreBtn);
                    // Run once right away to apply the toggle's starting state before the same
                    // object is wired as the click action for both the button and the synopsis.
                    toggle.run();
                    EpisodeClickListener toggleListener = new EpisodeClickListener(activity, 6, toggle);
                    moreBtn.setOnClickListener(toggleListener);
                    synopsis.setOnClickListener(toggleListener);
                    // Posted to the synopsis so the layout check runs on a later pass of the main thread, after
                    // the views set above have been handed to layout.
                    synopsis.post(new SynopsisToggle(activity, synopsis, moreBtn, expandable));
                }

                ImageView backdrop = activity.findViewById(R.id.details_backdrop);
                // The backdrop falls back to the poster URL when the item has no backdrop.
                AccessCheck.loadImage(backdrop, activity.preview.backdropUrl != null ? activity.preview.backdropUrl : activity.preview.posterUrl);
                AccessCheck.loadImage((ImageView)activity.findViewById(R.id.details_poster), activity.preview.posterUrl);
                activity.updateFavoriteButton();
                // Rating is offered only when contentKey is set and the user is logged in and
                // not a guest.
                activity.findViewById(R.id.details_rate).setVisibility(activity.contentKey != null && MovixApp.instance.appState.isLoggedIn() && !MovixApp.instance.appState.isGuest() ? View.VISIBLE : View.GONE);
                activity.updateRateButton();
                // allEpisodes is empty, not null, without disponibilidade, so the size calls and
                // loops below are always valid.
                activity.allEpisodes = availability != null ? Episode.listFromJson(availability.optJSONArray("episodes")) : new ArrayList<>();
                // LinkedHashSet drops repeated labels but keeps first-seen order, movie audios
                // before episode audios; e.g. movie [p, q] and an episode with [q, r] give the
                // labels for p, q and r, joined below with " e ".
                Set audioSet = new LinkedHashSet<>();
                if (availability != null) {
                    JSONArray audios = availability.optJSONArray("movieAudios");
                    if (audios != null) {
                        for(int position = 0; position < audios.length(); ++position) {
                            audioSet.add(Episode.audioLabel(audios.optString(position)));
                        }
                    }
                }

                ArrayList episodeArrayList = activity.allEpisodes;
                for (int index = 0, size = episodeArrayList.size(); index < size; index++) {
                    ArrayList episodeAudios = ((Episode) episodeArrayList.get(index)).audios;
                    for (int audioIndex = 0, audioCount = episodeAudios.size(); audioIndex < audioCount; audioIndex++) {
                        audioSet.add(Episode.audioLabel((String) episodeAudios.get(audioIndex)));
                    }
                }

                // Series (isSeries() true) show the episode count, e.g. 12 episodes give "12 episódios
                // disponíveis"; other titles show "Disponível", and any audio labels follow after
                // " · ".
                String availabilityText = activity.preview.isSeries() ? activity.allEpisodes.size() + " episódios disponíveis" : "Disponível";
                if (!audioSet.isEmpty()) {
                    availabilityText = availabilityText + " · " + TextUtils.join(" e ", audioSet);
                }

                ((TextView)activity.findViewById(R.id.details_availability)).setText(availabilityText);
                Button playBtn = activity.findViewById(R.id.details_play);
                // Starting label: continue when any progress exists, play otherwise; series with
                // episodes may replace it below with a specific episode.
                playBtn.setText(activity.progressByEpisode.length() > 0 ? activity.getString(R.string.action_continue) : activity.getString(R.string.action_play));
                playBtn.setOnClickListener(new OnDetailsClickListener(activity, 1));
                playBtn.setVisibility(activity.episodesEnabled ? View.VISIBLE : View.GONE);
                // The season strip and episode list appear only for series that actually have
                // episodes; otherwise the whole section is hidden.
                if (activity.preview.isSeries() && !activity.allEpisodes.isEmpty()) {
                    activity.findViewById(R.id.details_episodes_section).setVisibility(View.VISIBLE);
                    // Finds the last episode in list order that has a progress entry; stays -1
                    // when nothing was watched.
                    int lastIndex = -1;

                    for(int i = 0; i < activity.allEpisodes.size(); ++i) {
                        if (activity.progressByEpisode.has(((Episode)activity.allEpisodes.get(i)).id)) {
                            lastIndex = i;
                        }
                    }

                    Episode continueEpisode = null;
                    // If that episode is marked concluido, the next episode in the list is offered
                    // as a fresh start (continuing false), and none is offered when it was the
                    // last; otherwise the same episode is offered to continue. With five episodes
                    // and index 2 concluded, index 3 is offered; with index 4 concluded, nothing
                    // is.
                    if (lastIndex >= 0) {
                        JSONObject findEpisodeJSON = activity.progressByEpisode.optJSONObject(((Episode)activity.allEpisodes.get(lastIndex)).id);
                        if (findEpisodeJSON != null && findEpisodeJSON.optBoolean("concluido")) {
                            activity.continuing = false;
                            if (lastIndex + 1 < activity.allEpisodes.size()) {
                                continueEpisode = (Episode)activity.allEpisodes.get(lastIndex + 1);
                            }
                        } else {
                            activity.continuing = true;
                            continueEpisode = (Episode)activity.allEpisodes.get(lastIndex);
                        }
                    }

                    // null when there is nothing to continue; the saved season choice below is
                    // compared against this id.
                    activity.currentEpisodeId = continueEpisode != null ? continueEpisode.id : null;
                    if (activity.episodesEnabled) {
                        // With a target episode the label reads "Continuar " or "Assistir " plus
                        // its getLabel() text; without one it falls back to the generic continue or play
                        // string.
                        playBtn.setText(continueEpisode != null ? (activity.continuing ? "Continuar " : "Assistir ") + continueEpisode.getLabel() : (activity.progressByEpisode.length() > 0 ? activity.getString(R.string.action_continue) : activity.getString(R.string.action_play)));
                    }

                    // Distinct season numbers in the order they first appear among the episodes;
                    // this list backs both the strip labels and the positions chosen below.
                    Set<Integer> seasonSet = new LinkedHashSet<>();

                    for (int index = 0, size = activity.allEpisodes.size(); index < size; index++) {
                        seasonSet.add(((Episode) activity.allEpisodes.get(index)).seasonNumber);
                    }

                    activity.seasonNumbers = new ArrayList<>(seasonSet);
                    // Seasons holding at least one episode with isNew set get the " · novo" suffix.
                    Set<Integer> newSeasons = new HashSet<>();

                    for (int index = 0, size = activity.allEpisodes.size(); index < size; index++) {
                        Episode allEpisode = (Episode) activity.allEpisodes.get(index);
                        if (allEpisode.isNew) {
                            newSeasons.add(allEpisode.seasonNumber);
                        }
                    }

                    ArrayList<String> options = new ArrayList<>();

                    for (Iterator seasons = activity.seasonNumbers.iterator(); seasons.hasNext(); ) {
                        Integer season = (Integer) seasons.next();
                        int seasonNumber = season;
                        // Season 0 is labelled "Especiais"; any other number n reads
                        // "Temporada n".
                        options.add(new StringBuilder()
                                .append(seasonNumber == 0 ? "Especiais" : "Temporada " + seasonNumber)
                                .append(newSeasons.contains(season) ? " · novo" : "").toString());
                    }

                    // Each step below overrides the one before: the first season above 0, then the
                    // season of the last episode with progress, then the season of the episode to
                    // continue, then a saved choice that still applies.
                    int selectedPosition = 0;

                    // Seasons [0, 1, 2] select index 1; if no season is above 0, the selection
                    // stays at index 0.
                    for(int seasonIndex = 0; seasonIndex < activity.seasonNumbers.size(); ++seasonIndex) {
                        if ((Integer)activity.seasonNumbers.get(seasonIndex) > 0) {
                            selectedPosition = seasonIndex;
                            break;
                        }
                    }

                    for(int episodeIndex = 0; episodeIndex < activity.allEpisodes.size(); ++episodeIndex) {
                        Episode episode = (Episode)activity.allEpisodes.get(episodeIndex);
                        if (activity.progressByEpisode.has(episode.id)) {
                            // The season came from seasonNumbers, so indexOf always finds it; the
                            // last watched episode in list order wins.
                            selectedPosition = activity.seasonNumbers.indexOf(episode.seasonNumber);
                        }
                    }

                    if (continueEpisode != null) {
                        selectedPosition = activity.seasonNumbers.indexOf(continueEpisode.seasonNumber);
                    }

                    // Saved choice is "season|episodeId"; it applies only while the episode to continue is unchanged
                    String cacheKey = activity.buildCacheKey();
                    // Choices persist per title in a private preferences file, keyed by
                    // buildCacheKey.
                    SharedPreferences prefs = activity.getSharedPreferences("movix_temporadas", Context.MODE_PRIVATE);
                    // With no saved entry the default "" splits into one part, so the length check
                    // below skips it.
                    String savedValue = prefs.getString(cacheKey, "");
                    // Limit -1 keeps a trailing empty part, so "2|" splits into ["2", ""] and
                    // matches when there is no episode to continue, because a null
                    // currentEpisodeId is compared as "".
                    String[] savedNumSaved = savedValue.split("\\|", -1);
                    if (savedNumSaved.length == 2) {
                        try {
                            // A non-numeric season part throws here and is caught, leaving the
                            // computed selection in place.
                            int savedSeasonPosition = Integer.parseInt(savedNumSaved[0]);
                            // indexOf looks up the season value, not a position, and returns -1
                            // when that season is no longer present.
                            int positionPost = activity.seasonNumbers.indexOf(savedSeasonPosition);
                            // E.g. "2|ep9" with current id ep9 and seasons [1, 2] selects index 1,
                            // while the same entry with current id ep10 is ignored.
                            if (positionPost >= 0 && savedNumSaved[1].equals(activity.currentEpisodeId != null ? activity.currentEpisodeId : "")) {
                                selectedPosition = positionPost;
                            }
                        } catch (NumberFormatException ignored) {
                        }
                    }

                    RecyclerView recyclerView = activity.findViewById(R.id.details_seasons);
                    activity.seasonAdapter = new ChipAdapter(new ActionDispatcher(activity, 8, recyclerView));
                    activity.seasonAdapter.setItems(selectedPosition, options);
                    recyclerView.setAdapter(activity.seasonAdapter);
                    // The strip is hidden when there is only one season to choose from, though its
                    // adapter is still set.
                    recyclerView.setVisibility(activity.seasonNumbers.size() > 1 ? View.VISIBLE : View.GONE);
                    LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                    int pad = AccessCheck.dp(activity, 16);
                    layoutManager.scrollToPositionWithOffset(selectedPosition, pad);
                    // The jump chip row is created only on the first load with episodes; later
                    // reloads reuse it, so repeated responses never stack extra chips.
                    if (activity.episodesFooter == null) {
                        View header = (ViewGroup)activity.findViewById(R.id.details_episodes);
                        ViewGroup container = (ViewGroup)header.getParent();
                        LinearLayout lay = new LinearLayout(activity);
                        lay.setOrientation(0);
                        // Horizontal padding is 0 on TV and 16 dp otherwise; vertical padding
                        // is 10 dp above and 2 dp below.
                        int hp = AccessCheck.isTv(activity) ? 0 : AccessCheck.dp(activity, 16);
                        lay.setPadding(hp, AccessCheck.dp(activity, 10), hp, AccessCheck.dp(activity, 2));
                        TextView chip = new TextView(activity);
                        chip.setBackgroundResource(R.drawable.chip_bg);
                        chip.setTextColor(activity.getColor(R.color.fg));
                        chip.setTextSize(13.0F);
                        chip.setSingleLine(true);
                        chip.setGravity(16);
                        chip.setPadding(AccessCheck.dp(activity, 12), AccessCheck.dp(activity, 8), AccessCheck.dp(activity, 14), AccessCheck.dp(activity, 8));
                        // mutate gives this chip its own drawable state, so the tint set next does
                        // not change other views that load the same icon.
                        Drawable chev = activity.getDrawable(R.drawable.ic_chevron);
                        if (chev != null) {
                            chev = chev.mutate();
                            chev.setTint(activity.getColor(R.color.accent_soft));
                            int iconSize = AccessCheck.dp(activity, 16);
                            // setCompoundDrawablesRelative draws the icon with the bounds it
                            // already has, and a drawable fresh from getDrawable has empty bounds,
                            // so they must be set first.
                            chev.setBounds(0, 0, iconSize, iconSize);
                            chip.setCompoundDrawablesRelative(chev, null, null, null);
                            chip.setCompoundDrawablePadding(AccessCheck.dp(activity, 6));
                        }

                        chip.setFocusable(true);
                        chip.setClickable(true);
                        activity.footerText = chip;
                        chip.setText("Ir para episódio…");
                        chip.setOnClickListener(new OnDetailsClickListener(activity, 2));
                        lay.addView(chip);
                        // Inserted at the index details_episodes has in its parent, which places
                        // the chip row directly before that view.
                        container.addView(lay, container.indexOfChild(header));
                        activity.episodesFooter = lay;
                    }

                    // selectedPosition is a valid index here: every value it took came from
                    // indexOf on a season known to be in seasonNumbers or passed the >= 0 check.
                    activity.filterEpisodesBySeason((Integer)activity.seasonNumbers.get(selectedPosition));
                } else {
                    activity.findViewById(R.id.details_episodes_section).setVisibility(View.GONE);
                }

                // The related section is hidden when semelhantes is empty, but its adapter is
                // still replaced, so items from an earlier load do not remain.
                ArrayList items = MediaTitle.listFromJson(body.optJSONArray("semelhantes"));
                activity.findViewById(R.id.details_related_section).setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                // Item size is 130 dp on TV and 108 dp otherwise.
                PosterGridAdapter relatedAdapter = new PosterGridAdapter(AccessCheck.dp(activity, AccessCheck.isTv(activity) ? 130 : 108), false);
                relatedAdapter.setItems(items);
                ((RecyclerView)activity.findViewById(R.id.details_related)).setAdapter(relatedAdapter);
                if (animateIn) {
                    ViewGroup skeleton = activity.findViewById(R.id.details_skeleton);
                    // SkeletonUtils.stop is applied to the first skeleton child, if there is one, before the
                    // skeleton is hidden.
                    if (skeleton.getChildCount() > 0) {
                        SkeletonUtils.stop(skeleton.getChildAt(0));
                    }

                    skeleton.setVisibility(View.GONE);
                    // Alpha is zeroed before the body becomes visible, so it never shows at full
                    // opacity before the 220 ms fade starts.
                    bodyView.setAlpha(0.0F);
                    bodyView.setVisibility(View.VISIBLE);
                    // Once the fade starts, focus goes to the play button, or to the favorite
                    // button when episodesEnabled is false and play is hidden.
                    bodyView.animate().alpha(1.0F).setDuration(220L).start();
                    (!activity.episodesEnabled ? activity.findViewById(R.id.details_favorite) : playBtn).requestFocus();
                }
                break;
            }

            // History replies pass their itens array, which may be null, straight to populateList.
            default: {
                JSONObject historyList = (JSONObject)o;
                JSONArray arrayHistory = historyList.optJSONArray("itens");
                HistoryActivity.populateList((HistoryActivity)this.target, arrayHistory);
                break;
            }
        }

    }

    // Key scheduling: permutes a 256-byte state with the given key
    public SlotHolder(byte[] key) {
        // Kind 24; target becomes the 256-entry state that the key mixes.
        this.kind = 24;
        this.target = new byte[256];

        int j;
        // Start from the identity: entry k holds (byte) k, so 128 to 255 are stored as negative
        // bytes.
        for(j = 0; j < 256; ++j) {
            ((byte[])this.target)[j] = (byte)j;
        }

        j = 0;

        // One pass over all 256 entries: j accumulates the current entry and the key byte at i mod
        // key length, kept in 0 to 255, and entries i and j are swapped; an empty key makes i % 0
        // throw ArithmeticException.
        for(int i = 0; i < 256; ++i) {
            byte[] targetArray = (byte[])this.target;
            byte targetIndex = targetArray[i];
            // + binds tighter than &, so the whole sum is masked, and signed bytes still give the
            // right value mod 256; e.g. j 250, entry 10 and key byte -1 give 259 & 255 = 3.
            j = j + targetIndex + key[i % key.length] & 255;
            // The old entry i was saved in targetIndex first, so the swap needs no extra
            // temporary; when i equals j the entry stays unchanged.
            targetArray[i] = targetArray[j];
            targetArray[j] = targetIndex;
        }

    }

    /**
     * Kind 20; builds the fixed list of seven controllers that areAllConstraintsMet walks: the
     * battery-charging, battery-not-low and storage-not-low trackers each feed one
     * ConstraintControllerByKind, while the network state tracker is shared by two
     * ConstraintControllerByKind variants, a NetworkNotRoamingController and a
     * NetworkMeteredController.
     */
    public SlotHolder(ConstraintTrackers trackers) {
        this.kind = 20;
        Objects.requireNonNull(trackers, "trackers");
        ConstraintStateTracker networkTracker;
        List controllers = Arrays.asList(new WorkConstraintController[]{new ConstraintControllerByKind((ConstraintStateTracker) trackers.batteryChargingTracker, 0), new ConstraintControllerByKind((BatteryNotLowTracker) trackers.batteryNotLowTracker), new ConstraintControllerByKind((ConstraintStateTracker) trackers.storageNotLowTracker, 4),
                new ConstraintControllerByKind(networkTracker = (ConstraintStateTracker) trackers.networkStateTracker, 2), new ConstraintControllerByKind(networkTracker, 3), new NetworkNotRoamingController(networkTracker), new NetworkMeteredController(networkTracker)});
        this.target = controllers;
    }

    /**
     * Kind 9; the TextView is wrapped in a new TextViewHolder and only the wrapper is kept.
     */
    public SlotHolder(TextView tv) {
        this.kind = 9;
        this.target = new TextViewHolder(tv);
    }

   /**
    * Kind 21; target keeps the ServiceRequest, which accept later sends.
    */
   public SlotHolder(ApiHandle api, ServiceRequest request) {
      this.kind = 21;
      this.target = request;
   }

    /**
     * kind equals the argument; 15, 16, 18 and 19 pick a HashMap, a FlagSet.Builder, an ArrayList (the segment
     * list the sync-time methods use) and a LinkedHashMap (the map addMigrations fills).
     */
    public SlotHolder(int configsCount) {
        this.kind = configsCount;
        switch (configsCount) {
            case 15:
                this.target = new HashMap();
                break;
            case 16:
                this.target = new FlagSet.Builder();
                break;
            case 18:
                this.target = new ArrayList();
                break;
            case 19:
                this.target = new LinkedHashMap();
                break;
            default:
                // Any other value picks AccessibilityNodeProviderApi26 on API 26 and above and AccessibilityNodeProviderApi19 below, each built with this
                // instance.
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new AccessibilityNodeProviderApi26(this);
                } else {
                    this.target = new AccessibilityNodeProviderApi19(this);
                }
        }

    }

    /**
     * Kind 12; on API 25 and above the URIs and description go to InputContentInfoApi25, below that to InputContentInfoFields.
     */
    public SlotHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 12;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new InputContentInfoApi25(contentUri, description, linkUri);
        } else {
            this.target = new InputContentInfoFields(contentUri, description, linkUri);
        }
    }

   /**
    * Kind 17; target keeps only the UUID.
    */
   public SlotHolder(UUID referenceUuid, int mtu, byte[] sampleData) {
      this.kind = 17;
      this.target = referenceUuid;
   }

    /**
     * Counts the leading segments whose startTimeUs is at or before timeUs, scanning from the front;
     * it relies on the list being sorted by start, as insertSorted keeps it. Starts [0, 100, 200]
     * give 0 for -5, 2 for 150 and 3 for 250.
     */
    public int countBefore(long timeUs) {
        int syncSampleCount = 0;

        while(syncSampleCount < ((ArrayList)this.target).size() && timeUs >= ((TimedCues)((ArrayList)this.target).get(syncSampleCount)).startTimeUs) {
            ++syncSampleCount;
        }

        return syncSampleCount == ((ArrayList)this.target).size() ? ((ArrayList)this.target).size() : syncSampleCount;
    }

    // Mixes the cipher state in place; the buffers are not read
    @Override
    public void mixBlock(byte[] input, byte[] output) {
        // Each BlockMixState field used here is read, into a local or directly, before the method writes it,
        // so every term uses the state as it was when the call began; moving a read below the
        // write to the same field would change the result.
        BlockMixState state = (BlockMixState) this.target;
        // Only XOR, AND, OR and NOT appear in this method, with no shifts or arithmetic, so each
        // bit position of the 32-bit words is computed independently and nothing can overflow.
        int i = state.V1 ^ state.g0 ^ state.k1;
        int l = state.l;
        int i1 = i | l;
        int i2 = state.J;
        int i3 = (state.J1 | i2) ^ state.t0 ^ state.y0 ^ state.U;
        int a = state.a;
        int i4 = a & i3;
        int c0 = state.c0;
        int i5 = i4 ^ c0;
        int i6 = i3 ^ a;
        int i7 = i6 ^ c0;
        int i8 = state.E;
        int i9 = ~i8;
        int i10 = ~(c0 & i6) & i8;
        int i11 = state.o0 ^ (i3 | a) ^ state.x1;
        int i12 = state.V0 ^ i3;
        int i13 = ~i12 & i8;
        int i14 = ~i3 & a;
        int i15 = state.Z1 ^ i14;
        int i16 = i15 & i8;
        int i17 = ~i14;
        int i18 = a & i17;
        int i19 = i18 ^ state.c1 ^ state.W0;
        int i20 = c0 & i17;
        int i21 = (i14 ^ i20) & i8;
        int i22 = c0 & i14;
        int i23 = ~i18 & c0;
        int i24 = ~(i3 ^ i20) & i8;
        int i25 = ~a;
        int i26 = i3 & i25;
        int i27 = i8 & (i6 ^ c0 & (i26 | a));
        int i28 = c0 & i26;
        int i29 = i3 ^ i28;
        int i30 = ~i29 & i8;
        int i31 = i28 & i8;
        int i32 = state.h2 ^ i26;
        int i33 = i8 | i32;
        int i34 = i8 | i14 ^ i28;
        int i35 = c0 & i3;
        int i36 = (i26 ^ ~i26 & c0) & i8;
        int t = state.t;
        int i37 = t & i2;
        int i38 = i37 ^ state.i2;
        int f0 = state.f0;
        int i39 = state.P0 ^ f0 & i38 ^ state.D1;
        int i40 = state.B;
        int i41 = a ^ i28 | i8;
        int d1 = state.d1;
        int i42 = i37 & ~i40;
        int i110 = state.i1;
        int i43 = i4 ^ i23 ^ i24;
        int i44 = i29 ^ i10;
        int i45 = i15 ^ i33;
        int i46 = i3 ^ i36;
        int i47 = i30 ^ i7;
        int d = state.d;
        int i48 = i18 ^ i35 ^ i31;
        int i49 = state.U1 ^ (d | i110 ^ f0 & ~(d1 ^ i42)) ^ state.e2 ^ state.M;
        // M is replaced by a value computed from its own old value, a pattern repeated below for
        // j0, j, S0, D, Z and many other fields.
        state.M = i49;
        int k0 = state.k0;
        int i50 = (i29 ^ i34 ^ i49 & ~i19) & k0;
        int i51 = ~(i22 ^ i13);
        int b = state.b;
        int o11 = state.o1;
        int o = state.o;
        int i52 = o | o11 ^ (b | i49);
        int i0 = state.i0;
        int i53 = o | b ^ i49 & i0;
        int i54 = state.P1;
        int i55 = ~i49;
        int z0 = state.z0;
        int i56 = z0 ^ i54 & i55;
        int g = state.g;
        int i57 = ~g;
        int i58 = state.Y0 | i49;
        int i59 = state.W;
        int i60 = o | i59 ^ i58;
        int i61 = z0 ^ state.Q0 & i55 ^ state.w0;
        int i62 = state.m1 & i55 ^ i8;
        int i63 = ~o;
        int i64 = o | state.p0 & i55;
        int i65 = state.j0 ^ (i44 ^ i49 & i51 ^ ~(i48 ^ i49 & ~i11) & k0);
        state.j0 = i65;
        int i66 = state.D0 ^ i49;
        int i67 = state.O1 ^ i66;
        int i68 = i47 ^ i49 & ~i46 ^ i50 ^ state.j;
        state.j = i68;
        int i69 = o11 ^ state.p1 & i55;
        int i70 = state.S0 ^ (i67 ^ (i69 ^ i52) & i57);
        state.S0 = i70;
        int i71 = state.E1;
        state.n0 = i71 | i70;
        int i72 = o | i49 & state.q0;
        // Compound ^= folds the new term into r1 and also keeps the result in a local for later
        // terms; d0 and b0 below follow the same form.
        int i73 = state.r1 ^= i45 ^ i49 & i43 ^ (i5 ^ i27 ^ i49 & ~(i12 ^ i32 & i9)) & k0;
        state.z1 = i49 & ~(i15 ^ i41) ^ (i7 ^ i6 & i9) ^ ~(i7 ^ i21 ^ i49 & (i7 ^ i16)) & k0 ^ l;
        int i74 = i61 ^ (g | state.C1 & i55 ^ i8 ^ i62 & i63) ^ state.D;
        state.D = i74;
        int i75 = ~i65;
        int i76 = i54 ^ (state.A0 | i49) ^ i60;
        int i77 = g | (state.e0 | i49) ^ i72;
        int i78 = state.d0 ^= i76 ^ i77;
        int i79 = state.N;
        int i80 = ~i79;
        int i81 = i59 ^ (state.g1 | i49) ^ i64 ^ (i56 ^ i53) & i57 ^ state.Z;
        state.Z = i81;
        int i82 = i65 | i74;
        int i83 = state.T0 ^ i42 ^ f0 & i42 | d;
        int i84 = state.g2 ^ i83 ^ i1 ^ state.y;
        state.y = i84;
        int i85 = ~i81;
        int i86 = state.F1;
        int i87 = i86 | i84;
        int c = state.c;
        int i88 = c | i84;
        int i89 = state.T1;
        int i90 = ~i89;
        int i91 = i89 | i88;
        int i92 = i84 ^ c;
        int i93 = i89 | i92;
        int i94 = i92 ^ state.j1;
        int i95 = state.G;
        int i96 = i95 | i92 ^ i93 ^ (i86 | i88);
        int i97 = ~i86;
        int i98 = state.O;
        int i99 = ~c;
        int i100 = i92 ^ i89;
        int q = state.q;
        int i101 = q & i84;
        int i102 = i84 ^ i95;
        int i103 = state.I0 = i102 ^ q;
        int i104 = q & ~(i95 | i84);
        int i105 = i104 ^ state.Y1;
        int i106 = ~i98;
        int i107 = state.i;
        int i108 = i88 & i99;
        int i109 = i84 & i99;
        int i111 = i109 & i90;
        int i112 = ~i105 & i107;
        int i113 = i92 ^ i111 ^ state.X0;
        int i114 = ~i95;
        int i115 = i84 ^ i111 ^ (i86 | i108 ^ i111) ^ i113 & i114 | i98;
        int i116 = i84 & c;
        int i117 = c & ~i116;
        int i118 = i89 | i117;
        int i119 = i117 ^ i91;
        int i120 = i88 & i90;
        int i121 = i90 & i116;
        // t was copied into a local near the top, so the value XORed back in here is the one from
        // before this call.
        int i122 = state.t = i116 ^ i120 ^ i86 ^ (i84 ^ i121 ^ (i116 ^ i121) & i97) & i114
                ^ (i98 | i119 & i97 ^ i84 ^ (i119 ^ i92 & i97) & i114) ^ t;
        int i123 = i100 ^ (i86 | i118);
        int i124 = i118 ^ i87;
        int i125 = (i108 ^ i118) & i97;
        int i126 = (i84 ^ i93 ^ i94 & i97 ^ i96) & i106;
        int i127 = ~i84;
        int i128 = c & i127;
        int i129 = i128 ^ state.a1;
        int i130 = i95 | i129 ^ state.v1;
        int i131 = state.L0 ^ (i88 ^ (i89 | i116) ^ (i109 ^ i120) & i97 ^ i130 ^ i115);
        state.L0 = i131;
        int i132 = i131 | i70;
        int i133 = ~i131;
        int i134 = i70 & i133;
        int i135 = i68 | i134 ^ i71 & i132;
        int i136 = ~i68;
        state.T0 = i132 & i136;
        int i137 = i70 ^ i132;
        int i138 = state.L ^ (i129 ^ i125 ^ i95 ^ i126);
        state.L = i138;
        int i139 = i138 ^ i74;
        int i140 = i139 & i75;
        int i141 = i139 ^ i65;
        int i142 = i138 & i74 ^ i82;
        int i143 = ~i138;
        int i144 = i74 & i143;
        int i145 = ~i144 & i74;
        int i146 = i144 & i75;
        int i147 = i74 ^ i146;
        int i148 = i144 ^ i65;
        int i149 = ~i74;
        int i150 = i138 & i149;
        int i151 = i65 | i150;
        int i152 = i150 & i75;
        int i153 = (i74 | i150) & i75;
        int i154 = i74 | i138;
        int i155 = state.o0 = i154 ^ i153;
        int i156 = i65 | i154;
        int i157 = i128 & i97;
        int i158 = i123 ^ (i95 | i157) ^ (i98 | i157 ^ i124 & i114) ^ state.p;
        state.p = i158;
        int i159 = i84 & i95;
        int i160 = q & i159;
        int i161 = i95 & i127;
        int i162 = ~(i159 ^ i101 ^ (i161 | a)) & i107;
        int i163 = i95 & ~i161;
        int i164 = q & i161;
        int i165 = i161 ^ state.Z0 | a;
        int i166 = i84 & i114;
        int i167 = i161 ^ q & i166 | a;
        int i168 = state.r0 ^ i167;
        int i169 = i166 ^ i104;
        state.P = i84 ^ q & ~i163 ^ i165 ^ ~(i169 ^ i163 & i25) & i107 ^ (k0 | state.v0 ^ i107 & i169) ^ state.P;
        int i170 = i95 | i166;
        int i171 = state.F;
        int i172 = i103 ^ (a | i169) ^ ~(i84 ^ (a | i163)) & i107;
        int i173 = i172 ^ k0 & ~(i168 ^ ~(i166 ^ i164 ^ i170 & i25) & i107) ^ i171;
        state.F = i173;
        int i174 = i78 & i173;
        int i175 = ~k0;
        int i176 = i173 ^ i79;
        int i177 = i78 & ~i176;
        int i178 = ~i173;
        int i179 = i78 & i178;
        int i180 = i173 & i75;
        state.Z0 = i180;
        state.i2 = i173 & ~i180;
        int i181 = state.k1 = i65 & i173;
        int i182 = i173 & i80;
        state.r0 = i182;
        int i183 = i78 & i182;
        int i184 = i78 & (i182 | i79);
        int i185 = i79 & i173;
        int i186 = state.U1 = i185 ^ i183;
        int i187 = i78 & i185;
        int i188 = i176 ^ i179;
        state.O0 = i188;
        int i189 = i78 & i80;
        int i190 = i173 | (state.u0 = i65 & i178);
        state.C = i190;
        int i191 = i79 & i178;
        int i192 = i78 & i191;
        int i193 = i79 & ~i191;
        int i194 = ~i193;
        int i195 = i79 ^ i78 & i194;
        int i196 = i79 ^ i192;
        state.f1 = i65 ^ i173;
        int i197 = i173 | i79;
        int i198 = i197 ^ i183;
        state.i1 = i198;
        int i199 = i79 ^ i179;
        int i200 = q & i170;
        int i201 = i78 & ~i197;
        // The chained assignment writes A0 first and then G0 in this one statement; the G0 read on
        // the right is still the old value.
        int i202 = state.G0 = (state.A0 = i103 ^ a & i200) ^ state.I1 ^ (i161 ^ i160 ^ i167 ^ i162) & i175 ^ state.G0;
        int i203 = i172 ^ (k0 | i164 ^ (i102 ^ i200 | a) ^ i112) ^ i40;
        state.Y1 = i203;
        int i204 = state.H0 & ~i2;
        int i205 = ~(state.G1 ^ i204) & state.R ^ state.x0 ^ state.u;
        int e = state.e;
        int i206 = i205 & e;
        int i207 = ~i206;
        int i208 = state.K;
        int i209 = i208 & i206;
        int i210 = i207 & i208;
        int m = state.m;
        int i211 = i173 ^ i179;
        int i212 = i197 ^ i179;
        int i213 = i176 ^ i201;
        int i214 = m & (i206 ^ i210);
        int i215 = m & ~(e & i207 ^ i210);
        int i216 = i205 ^ e;
        state.b = i216;
        int i217 = m & ~i216;
        int s1 = state.s1;
        int i218 = i208 & i216;
        int i219 = e ^ i218;
        int i220 = i205 ^ i218;
        int i221 = m & ~i220;
        int i222 = i205 | e;
        int i223 = ~s1;
        int u1 = state.u1;
        int i224 = i220 ^ (m | e ^ i208 & i222) ^ (s1 | i206 ^ i209 ^ i217);
        int i225 = u1 & i224;
        int i226 = i224 | u1;
        int l0 = state.l0;
        int i227 = i197 ^ i192;
        int i228 = i193 ^ i189;
        int i229 = i185 ^ i179;
        int i230 = i176 ^ i174;
        int i231 = i216 ^ i209 ^ i214 ^ (s1 | i210 ^ i221);
        int i232 = i219 ^ i215 ^ (i216 ^ ~i222 & i208 ^ i217) & i223;
        int i233 = i231 ^ i232 & ~u1 ^ l0;
        state.l0 = i233;
        int i234 = state.M0 = i184 ^ i233 & i194;
        int i235 = i193 ^ i187;
        int i236 = i176 ^ i192;
        int i237 = i131 | i173 ^ i177 ^ ~i188 & i233;
        int i238 = state.P0 = i195 ^ (i182 ^ i184 | i233);
        int i239 = i233 & i198;
        int i240 = i131 | i213 ^ i233 & i199;
        int i241 = ~i233;
        int i242 = state.h2 = i186 ^ i79 & i241;
        int i243 = (i188 ^ i233 & ~i198) & i133;
        int i244 = i131 | i186 ^ i233 & i186;
        int i245 = (i173 ^ i233 & ~i227) & i133;
        int i246 = (i195 ^ i233 & i229) & i133;
        int i247 = (i198 ^ (i212 | i233)) & i133;
        int i248 = state.z0 = i211 ^ i233 & ~i212;
        int i249 = state.y0 = i182 ^ i233 & ~i230;
        int i250 = i131 | i228 ^ i196 & i241;
        int i251 = ~i235;
        int i252 = state.b0 ^= i231 ^ u1 & ~i232;
        int i253 = state.N0 ^ (i222 ^ i210) ^ (i205 ^ i221) & i223;
        // X is not copied into a local anywhere in this method; it only receives this XOR.
        state.X ^= i253 ^ i226;
        int i254 = i253 ^ i225 ^ i2;
        state.x0 = i254;
        int i255 = i122 & i254;
        state.g1 = i254 ^ i255;
        int i256 = ~i254;
        int i257 = i122 & i256;
        int i258 = i2 ^ (i40 | i2);
        int i259 = i258 ^ state.A1;
        int i260 = ~d;
        int i261 = i39 ^ (state.d2 ^ i259 & i260) & ~l ^ state.Q;
        state.Q = i261;
        int r = state.r;
        int i262 = ~i261;
        int i263 = u1 & ~(r & i262);
        int t1 = state.t1;
        int i264 = state.B0 ^ i261 & t1;
        int i265 = i261 & state.H1;
        int h1 = state.h1;
        int i266 = u1 & (h1 ^ i265);
        int z = state.z;
        int i267 = u1 & ~(state.m0 ^ i261 & ~z);
        int i268 = state.Y;
        int i269 = i74 & i75;
        int y1 = state.y1;
        int i270 = y1 ^ i261 & ~i268;
        int i271 = ~state.R0;
        int i272 = state.R0 = state.M1 ^ i261 & i271;
        int i273 = ~state.L1;
        int i274 = u1 & ~(state.R1 ^ i261 & i273);
        int i275 = state.I;
        int i276 = ~i275;
        int i277 = i264 ^ i263 ^ (i268 ^ (t1 | i261) ^ i267) & i276 ^ f0;
        state.f0 = i277;
        int i278 = state.A1 = i122 & i277;
        int i279 = i277 & i256;
        state.t1 = i279 ^ i122;
        state.r = i122 & i279;
        int i280 = i254 & ~i277;
        state.R1 = i280;
        state.N0 = i280 ^ i257;
        state.M1 = i122 & i280 ^ i280;
        state.P1 = i277 ^ i255;
        int i281 = i277 | i254;
        state.B0 = i281;
        int i282 = i233 & i251;
        // D1 is assigned inside the expression for d2, so both fields change in this statement.
        state.d2 = i122 & ~(state.D1 = i256 & i281);
        state.J = i122 & ~i281 ^ i281;
        int i283 = i277 & i254;
        state.H0 = i283;
        int i284 = ~i283;
        int i285 = i122 & i283;
        state.e2 = i283 ^ i285;
        int i286 = i254 & i284;
        state.G1 = i286 ^ i122 & i284;
        int i287 = i122 & ~i286;
        state.h0 = i280 ^ i287;
        state.E0 = i281 ^ i287;
        state.I1 = ~i287 & i203;
        state.q0 = i281 ^ i285;
        state.a2 = i277 ^ i254;
        state.j2 = i280 ^ i278;
        int i288 = state.N1;
        int i289 = state.z = (z | i261) ^ i288;
        int s0 = state.s0;
        int i290 = i145 ^ i153;
        int i291 = i150 ^ i151;
        int i292 = i150 ^ i269;
        int i293 = i138 ^ i146;
        int i294 = i138 ^ i140;
        int i295 = i139 ^ i269;
        int i296 = i74 ^ i82;
        int i297 = (state.J0 = y1 ^ (i261 | state.J0)) ^ i266;
        int h = state.h;
        int i298 = i236 ^ i282;
        int i299 = i139 ^ i156;
        int i300 = i289 ^ i274 ^ i297 & i276 ^ h;
        state.h = i300;
        int i301 = u1 & ~(s0 & i262);
        int i302 = ~i300;
        int i303 = ~i158;
        state.H1 = (i181 ^ i65 & i302) & i303;
        state.L1 = i158 | i190 & i302;
        state.D0 = i158 | i300 & ~i190 ^ i190;
        int i304 = state.T;
        int i305 = i148 & i302;
        state.J1 = i158 | i300 & i178;
        int i306 = state.w0 = i290 ^ (i300 | i145) ^ i252 & ~(i155 ^ i305);
        state.O1 = i180 & i302 & i303;
        // W0, Q0 and c are all written by this one nested statement, W0 and Q0 as side effects of
        // computing c.
        int i307 = state.c = (state.W0 = i306 ^ i304 & ~((state.Q0 = i299 & i302) ^ i305 & i252)) ^ c;
        state.q = i139 ^ (i291 | i300) ^ i252 & (i296 ^ (i154 | i300))
                ^ (i151 ^ i293 & i302 ^ i252 & ~(i138 ^ (i142 | i300))) & i304 ^ q;
        state.w = i304 & (i138 ^ i300 & ~i295 ^ i300 & i269 & i252) ^ (i141 ^ i300 & i147 ^ i252 & ~(i138 ^ i300 & i294))
                ^ state.w;
        int i308 = i141 ^ i300 ^ (i138 ^ i152 & i302) & i252 ^ i304 & ~(i292 ^ i252 & ~(i144 ^ (i300 | i148))) ^ e;
        state.e = i308;
        int s = state.s;
        int i309 = i261 & ~state.K1;
        int i310 = u1 & (state.B1 ^ i309);
        int i311 = i270 ^ u1 & (i268 ^ i261 & s) ^ (i288 ^ i261 & ~state.c2 ^ i310 | i275) ^ state.V;
        state.V = i311;
        int i312 = i228 ^ i239 ^ i243 ^ (i249 ^ i237) & i311 ^ i0;
        state.e0 = i312;
        state.i = ~(i213 ^ i233 & i211 ^ i240) & i311 ^ (i234 ^ i244) ^ i107;
        state.u1 = i311 & (i248 ^ i246) ^ (i238 ^ i245) ^ u1;
        int i313 = state.k = i311 & ~(i242 ^ i247) ^ (i298 ^ i250) ^ state.k;
        int i314 = i272 ^ i301 ^ (i275 | h1 ^ i261 & state.q1) ^ state.v;
        state.v = i314;
        int i315 = ~i314;
        int i316 = i202 & i315;
        int i317 = i74 | i202 & i314 ^ i314;
        int i318 = i258 ^ state.n;
        int i319 = (l | i260 & i318 ^ i318) ^ state.e1 ^ state.S;
        state.S = i319;
        int i320 = s1 | i319;
        int i321 = s1 ^ i319;
        int i322 = g | i321;
        int a0 = state.a0;
        int i323 = i319 & i223;
        int i324 = i323 & i57;
        int i325 = a0 & ~((i321 ^ i322) & ~i0);
        int i326 = a0 & ~(~(i320 ^ i324) & i0 ^ i319 & i57);
        int i327 = s1 & ~i319;
        int i328 = i327 ^ g;
        int i329 = g | i327;
        int i330 = a0 & ~(s1 ^ i329 ^ state.b2);
        state.F0 = i323 ^ i329;
        int i331 = i319 | i327;
        int i332 = ~(i319 ^ i331 & i57) & i0;
        int i333 = i331 ^ i322;
        int i334 = state.U0;
        int i335 = i73 & i85;
        state.U0 = a0 & (i327 ^ i327 & i57 ^ i334) ^ (i323 ^ i324) & i0 | i208;
        state.B = a0 & (g ^ (i0 | i329));
        int f2 = state.f2;
        int i336 = i320 ^ i329;
        int i337 = state.f ^ (i328 ^ (i0 | i333) ^ i325 ^ (f2 ^ i336 ^ i330) & ~i208);
        state.f = i337;
        int i338 = i337 ^ i314;
        int i339 = i202 & ~i338;
        int i340 = i74 | i339;
        int i341 = i202 & i338;
        int i342 = ~i337;
        int i343 = i202 & i342;
        int i344 = i203 | i337 ^ i73;
        int i345 = i81 ^ i337;
        int i346 = i345 ^ i73;
        int i347 = i202 & (i337 & i315);
        int i348 = ~i203;
        int i349 = i81 & i337;
        int i350 = i73 & i349;
        int i351 = i203 | i349 ^ i350;
        int i352 = ~i349;
        int i353 = i337 & i352;
        int i354 = state.o1 = i345 ^ i73 & ~i353;
        int i355 = i353 ^ i73;
        int i356 = i349 ^ i73;
        int i357 = i73 & i352;
        int i358 = i73 & i342;
        int i359 = (i345 ^ i358) & i203;
        int i360 = i355 ^ i203;
        int i361 = i337 & i314;
        int i362 = ~i355 & i203;
        int i363 = i74 | i361 ^ i339;
        int i364 = i361 ^ i341;
        int i365 = i361 ^ i202 & ~i361;
        int i366 = i361 & i149;
        int i367 = state.w1 = (i365 ^ i74 & ~i364) & i143 ^ (i338 ^ i202 & i337 ^ (i361 ^ i343) & i149);
        int i368 = i337 & i85;
        int i369 = i368 & i203;
        int i370 = i73 & i368;
        int i371 = (i368 ^ i345 & i348) & i254;
        int i372 = (i368 ^ i357) & i203;
        int i373 = i73 & i337;
        int i374 = i337 | i314;
        int i375 = i202 & ~(i374 & i315);
        int i376 = (i365 ^ (i74 | i374)) & i143;
        int i377 = i202 & i374;
        int i378 = i377 ^ i74 & i364 | i138;
        int i379 = i254 & ~(i349 ^ i373 ^ i359);
        int i380 = i374 ^ i347 ^ i340 ^ (i377 ^ i366) & i143;
        int i381 = ~i73;
        int i382 = i81 | i337;
        int i383 = i382 & i342;
        int i384 = i73 & ~i380;
        int i385 = i254 & ~(i353 ^ i373 ^ ~(i383 ^ i335) & i203);
        int i386 = ~i383;
        int i387 = i203 & i386;
        int i388 = i73 & i382;
        int i389 = ~(i349 ^ i73 & i386) & i203;
        int i390 = state.n1 = i337 ^ i388;
        int i391 = i346 ^ i369;
        int i392 = i350 & i348;
        int i393 = state.H;
        int i394 = i360 ^ i254 & i386 ^ ~(i390 ^ i372 ^ i371) & i393 ^ i205;
        state.u = i394;
        state.K1 = ~(i308 & i394) & i394;
        int i395 = state.Z1 = i308 | i394;
        int i396 = ~i394;
        state.p1 = i395 & i396;
        int i397 = i382 ^ i370 ^ i387;
        int i398 = i380 & i381;
        state.s = i308 ^ i394;
        state.j1 = ~i308 & i394;
        state.x1 = i308 & i396;
        int i399 = i393 & ~(i390 ^ i344 ^ i379) ^ (i383 ^ i388 ^ i389 ^ i385) ^ g;
        state.C1 = i399;
        state.V0 = ~i312 & i399;
        state.d1 = i399 & i312;
        int i400 = i81 ^ i388;
        int i401 = i254 & ~(i400 ^ i392);
        int i402 = i254 & (i354 ^ (i337 ^ i73 & (i81 & i342)) & i203);
        int i403 = i314 & i342;
        int i404 = i316 ^ i403 ^ i363 ^ i376;
        // e1 is assigned inside this expression and q1 is derived from it in the same statement;
        // g0 and k0 on the next line follow the same form.
        state.q1 = i312 & ~(state.e1 = i367 ^ (i404 | i73) ^ a0);
        state.k0 = (state.g0 = i367 ^ i73 & i404) ^ k0;
        int i405 = i403 ^ i375 ^ i317 ^ i378;
        state.f2 = i405;
        int i406 = i405 ^ i384 ^ i275;
        state.I = i406;
        int i407 = i313 & ~i406;
        state.R = i407 & i307;
        state.s0 = i313 & i406;
        state.c2 = i407;
        state.t0 = i407;
        int i408 = state.T1 = i405 ^ i398 ^ i89;
        // F1 is set inside the expression, and n combines it with the T1 value written on the line
        // above.
        state.n = (state.F1 = i391 ^ i401 ^ i393 & (i351 ^ i254 & ~(i356 ^ ~(i349 ^ i358) & i203)) ^ i86) | i408;
        state.U = i393 & ~(i400 ^ i254 & ~(i353 ^ i358 ^ i362)) ^ (i397 ^ i402) ^ i3;
        int i409 = i328 ^ i332 ^ i326 ^ (a0 & i336 ^ (i333 ^ (state.v0 = i321 ^ i329) & i0) | i208) ^ state.l1;
        state.l1 = i409;
        int i410 = ~i70 & i409;
        state.Q1 = i131 | i410;
        int i411 = i131 | (state.l = ~i410 & i409);
        int i412 = i410 ^ i411;
        state.a1 = i412;
        int i413 = i410 ^ i132;
        state.X0 = i413;
        state.S1 = i413 & i71;
        state.b2 = i409 & i133 ^ i70;
        int i414 = i70 ^ i409;
        int i415 = i414 ^ i132;
        state.C0 = i415;
        int i416 = ~i71;
        state.m1 = i71 & ~i412 ^ (state.Y0 = i131 | i414);
        int i417 = state.v1 = i409 | i70;
        int i418 = ~i409 & i70;
        state.V1 = (i70 ^ i418 & i71) & i136;
        state.W = (state.N1 = ~(i418 & i133) & i71 ^ i415) ^ i135;
        state.c1 = (i137 ^ ~(i418 ^ i132) & i71) & i136;
        int i419 = state.h1 = i418 ^ i411;
        int i420 = i131 | i418;
        state.m0 = (i412 ^ (i417 ^ i420) & i71 ^ (i134 ^ i415 & i416) & i136) & i241;
        int i421 = state.p0 = i419 ^ ~i420 & i71;
        // B1 is written inline here, and together with g2 this ends the update; every result
        // remains in the BlockMixState fields.
        state.g2 = i233 & ((((state.B1 = i409 | i418) ^ i134) & i416 ^ i413) & i136 ^ i421);
    }

   /**
    * Reads the descriptorBytes of the input as a run of descriptors, each a tag byte, a length byte and a
    * body; only tag 134 is decoded and the rest are skipped by length. The result is the target
    * list unless a 134 descriptor appears, in which case its freshly built formats replace it, the
    * last such descriptor winning.
    */
   public List parseCaptions(TsPayloadReader.EsInfo inputBuffer) {
        ParsableByteArray sccData = new ParsableByteArray(inputBuffer.descriptorBytes);
        List ccData = (List)this.target;

        while (sccData.bytesLeft() > 0) {
            int descriptorTag = sccData.readUnsignedByte();
            int descriptorLength = sccData.readUnsignedByte();
            // The next descriptor always starts length bytes past the length byte, however much of
            // the body the parser actually consumes.
            int nextDescriptorPosition = sccData.getPosition() + descriptorLength;
            // Tag 134 carries the list of caption services
            if (descriptorTag == 134) {
                ArrayList formats = new ArrayList();
                ccData = formats;
                // Only the low five bits hold the service count, so at most 31 services are read.
                int serviceCount = sccData.readUnsignedByte() & 31;

                for(int service = 0; service < serviceCount; ++service) {
                    // Each service entry starts with a three-byte language string decoded as
                    // UTF-8.
                    String language = sccData.readString(3, StandardCharsets.UTF_8);
                    int captionTypeByte = sccData.readUnsignedByte();
                    // The top bit of the type byte picks the format: set means application/cea-708
                    // with the channel in the low six bits, clear means application/cea-608 on
                    // channel 1; e.g. 0x85 gives cea-708 channel 5 and 0x05 gives cea-608 channel
                    // 1.
                    boolean isDigital = (captionTypeByte & 128) != 0;
                    String mimeType;
                    int accessibilityChannel;
                    if (isDigital) {
                        accessibilityChannel = captionTypeByte & 63;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        accessibilityChannel = 1;
                    }

                    byte flags = (byte)sccData.readUnsignedByte();
                    // After the flags byte one more byte is skipped, completing the entry before
                    // the next service.
                    sccData.skipBytes(1);
                    List ccDataBytes;
                    if (isDigital) {
                        // Only cea-708 services carry initialization data: a single byte, 1 when
                        // flag bit 64 is set and 0 otherwise.
                        ccDataBytes = Collections.singletonList((flags & 64) != 0 ? new byte[]{1} : new byte[]{0});
                    } else {
                        ccDataBytes = null;
                    }

                    Format.Builder formatBuilder = new Format.Builder();
                    formatBuilder.setSampleMimeType(mimeType);
                    formatBuilder.setLanguage(language);
                    formatBuilder.setAccessibilityChannel(accessibilityChannel);
                    formatBuilder.setInitializationData(ccDataBytes);
                    formats.add(formatBuilder.build());
                }
            }

            // Jumping to the computed position keeps the loop aligned even when a 134 body holds
            // more or fewer bytes than its services used.
            sccData.setPosition(nextDescriptorPosition);
        }

        return ccData;
    }

    /**
     * Collects every controller whose hasConstraint accepts the work spec and whose isConstrained
     * reports true for its tracker's current getState() value, logs them, and returns true only
     * when none matched; an empty controller list therefore always returns true.
     */
    public boolean areAllConstraintsMet(WorkSpec workSpec) {
        ArrayList<WorkConstraintController> reasonBuilder = new ArrayList<>();

        for (Object o : (List) this.target) {
            WorkConstraintController controller = (WorkConstraintController) o;
            if (controller.hasConstraint(workSpec) && controller.isConstrained(controller.tracker.getState())) {
                reasonBuilder.add(controller);
            }
        }

        if (!reasonBuilder.isEmpty()) {
            // One log line lists all matching controllers through TextUtils.join, so the message shows every
            // reason at once rather than only the first.
            Log.d("WrkMgrConstraintsTracker", "Work " + workSpec.id + " constrained by " + TextUtils.join(", ", reasonBuilder));
        }

        return (reasonBuilder.isEmpty());
    }

   @Override
   public Object rewindBuffer() {
      // Returns the same ByteBuffer, not a copy, with its position reset to 0 and its limit
      // unchanged, so it can be read again from the start. Calling position through Buffer links
      // to the method Buffer declares, which every runtime has, rather than the ByteBuffer
      // override added in later Java releases.
      ByteBuffer dataBuffer = (ByteBuffer)this.target;
      ((Buffer) dataBuffer).position(0);
      return dataBuffer;
   }

    /**
     * Sends command.getValue() through send on the RemoteCommandReceiver target; a RemoteException is logged through Log.w
     * with an empty message and not rethrown, so callers get no sign of the failure.
     */
    @Override
    public void sendCommand(RemoteCommand command) {
        try {
            ((RemoteCommandReceiver)this.target).send(command.getValue());
        } catch (RemoteException e) {
            Log.w("Ads", "", e);
        }
    }

    /**
     * Always null, whatever the id.
     */
    public AccessibilityNodeInfoCompat getFragment(int id) {
        return null;
    }

    /**
     * Always false; no command is handled.
     */
    public boolean onCommand(int index, int len, Bundle data) {
        return false;
    }

    /**
     * Always null, whatever the id.
     */
    public AccessibilityNodeInfoCompat findFragment(int id) {
        return null;
    }

    /**
     * Picks the last segment that has started by timeUs and returns its cues, or an empty list when
     * none has started or when that segment has a set endTimeUs at or before timeUs; C.TIME_UNSET
     * marks an unset end throughout these methods. With [0 to 50] and [100, no end], 70 gives an
     * empty list and 120 gives the second segment's cues.
     */
    @Override
    public List getSegmentAt(long timeUs) {
        int currentSegmentIndex = this.countBefore(timeUs);
        if (currentSegmentIndex == 0) {
            return Collections.emptyList();
        } else {
            TimedCues currentSegment = (TimedCues)((ArrayList)this.target).get(currentSegmentIndex - 1);
            return currentSegment.endTimeUs != C.TIME_UNSET && timeUs >= currentSegment.endTimeUs ? Collections.emptyList() : currentSegment.cues;
        }
    }

    /**
     * Returns the first time after timeUs where the active segment changes: the first start, or
     * the previous segment's end when it is set and falls strictly between timeUs and the next
     * start, else that next start; past the last start it is the last segment's set end if still
     * ahead, otherwise Long.MIN_VALUE. With [0 to 50] and [100, no end], 30 gives 50, 60 gives 100
     * and 150 gives Long.MIN_VALUE.
     */
    @Override
    public long nextSyncTime(long timeUs) {
        if (((ArrayList)this.target).isEmpty()) {
            // An empty list has no next time and returns Long.MIN_VALUE.
            return Long.MIN_VALUE;
        } else if (timeUs < ((TimedCues)((ArrayList)this.target).get(0)).startTimeUs) {
            return ((TimedCues)((ArrayList)this.target).get(0)).startTimeUs;
        } else {
            int segmentIndex;
            for(segmentIndex = 1; segmentIndex < ((ArrayList)this.target).size(); ++segmentIndex) {
                TimedCues currentSegment = (TimedCues)((ArrayList)this.target).get(segmentIndex);
                if (timeUs < currentSegment.startTimeUs) {
                    TimedCues previousSegment = (TimedCues)((ArrayList)this.target).get(segmentIndex - 1);
                    long previousSegmentEndTimeUs = previousSegment.endTimeUs;
                    return previousSegmentEndTimeUs != C.TIME_UNSET && previousSegmentEndTimeUs > timeUs && previousSegmentEndTimeUs < currentSegment.startTimeUs ? previousSegmentEndTimeUs : currentSegment.startTimeUs;
                }
            }

            TimedCues lastSegment = (TimedCues)((ArrayList)this.target).get(((ArrayList)this.target).size() - 1);
            long lastSegmentEndTimeUs = lastSegment.endTimeUs;
            return lastSegmentEndTimeUs != C.TIME_UNSET && timeUs < lastSegmentEndTimeUs ? lastSegmentEndTimeUs : Long.MIN_VALUE;
        }
    }

    /**
     * The backward counterpart of nextSyncTime: an exact start match is returned as is, otherwise
     * the previous segment's set end if it is at or before timeUs, else that segment's start. With
     * [0 to 50] and [100, no end], 30 gives 0, 70 gives 50 and 100 gives 100; an empty list or a
     * time before the first start gives the unset sentinel.
     */
    @Override
    public long previousSyncTime(long timeUs) {
        if (((ArrayList)this.target).isEmpty()) {
            return C.TIME_UNSET;
        } else if (timeUs < ((TimedCues)((ArrayList)this.target).get(0)).startTimeUs) {
            return C.TIME_UNSET;
        } else {
            int segmentIndex;
            for(segmentIndex = 1; segmentIndex < ((ArrayList)this.target).size(); ++segmentIndex) {
                long currentSegmentStartTimeUs = ((TimedCues)((ArrayList)this.target).get(segmentIndex)).startTimeUs;
                if (timeUs == currentSegmentStartTimeUs) {
                    return currentSegmentStartTimeUs;
                }

                if (timeUs < currentSegmentStartTimeUs) {
                    TimedCues previousSegment = (TimedCues)((ArrayList)this.target).get(segmentIndex - 1);
                    long previousSegmentEndTimeUs = previousSegment.endTimeUs;
                    return previousSegmentEndTimeUs != C.TIME_UNSET && previousSegmentEndTimeUs <= timeUs ? previousSegmentEndTimeUs : previousSegment.startTimeUs;
                }
            }

            TimedCues lastSegment = (TimedCues)((ArrayList)this.target).get(((ArrayList)this.target).size() - 1);
            long lastSegmentEndTimeUs = lastSegment.endTimeUs;
            return lastSegmentEndTimeUs != C.TIME_UNSET && timeUs >= lastSegmentEndTimeUs ? lastSegmentEndTimeUs : lastSegment.startTimeUs;
        }
    }

    /**
     * Inserts after the last segment whose start is at or before the new start, scanning from the
     * end, so equal starts keep arrival order. The returned flag starts true when the new segment
     * covers the threshold (starts at or before it and has no end or an end after it) and is
     * cleared if any segment it lands before also starts at or before the threshold.
     */
    @Override
    public boolean insertSorted(TimedCues segment, long snapToLastKeyframeThresholdUs) {
        long segmentStartTimeUs = segment.startTimeUs;
        // The new start must not be the unset sentinel; that condition is passed to checkArgument before
        // anything is inserted.
        Preconditions.checkArgument(segmentStartTimeUs != C.TIME_UNSET);
        // With starts [0, 100], a new start 50 with no end and threshold 80 is inserted at index 1
        // and returns true; with threshold 120 the segment at 100 also starts at or before the
        // threshold, so it returns false.
        boolean newSegmentExtendsPreviousSegment = segmentStartTimeUs <= snapToLastKeyframeThresholdUs && (segment.endTimeUs == C.TIME_UNSET || snapToLastKeyframeThresholdUs < segment.endTimeUs);
        int i = ((ArrayList)this.target).size() - 1;

        while(true) {
            while(i >= 0) {
                long previousSegmentStartTimeUs = ((TimedCues)((ArrayList)this.target).get(i)).startTimeUs;
                if (segmentStartTimeUs >= previousSegmentStartTimeUs) {
                    ((ArrayList)this.target).add(i + 1, segment);
                    return newSegmentExtendsPreviousSegment;
                }

                if (((TimedCues)((ArrayList)this.target).get(i)).startTimeUs <= snapToLastKeyframeThresholdUs) {
                    newSegmentExtendsPreviousSegment = false;
                }

                --i;
            }

            ((ArrayList)this.target).add(0, segment);
            // Reached when the list is empty or every existing segment starts after the new one;
            // the segment then goes first.
            return newSegmentExtendsPreviousSegment;
        }
    }

    /**
     * Drops segments that lie wholly behind timeUs: every segment started by then except the
     * latest, which is kept unless it has a set end before timeUs. With [0 to 50] and [100, no
     * end], 120 removes only the first, and 70 also removes the first because it ended at 50.
     */
    @Override
    public void trimBefore(long timeUs) {
        int endIndex = this.countBefore(timeUs);
        // When no segment has started yet there is nothing to drop.
        if (endIndex != 0) {
            TimedCues lastClearedSegment = (TimedCues)((ArrayList)this.target).get(endIndex - 1);
            long lastClearedSegmentEndTimeUs = lastClearedSegment.endTimeUs;
            // The comparison is strict, so a segment ending exactly at timeUs is kept.
            boolean lastClearedSegmentExtendsPastTimeUs = lastClearedSegmentEndTimeUs != C.TIME_UNSET && lastClearedSegmentEndTimeUs < timeUs;
            ((ArrayList)this.target).subList(0, lastClearedSegmentExtendsPastTimeUs ? endIndex : endIndex - 1).clear();
        }
    }

    @Override
    public void clear() {
        ((ArrayList)this.target).clear();
    }

    /**
     * This role holds no resources, so there is nothing to release.
     */
    @Override
    public void release() {
    }

    /**
     * Acts only when the insets differ from those stored in lastInsets: it stores them, records in
     * drawStatusBarBackground whether the top inset is positive, updates the draw flag, requests layout and returns the insets
     * unconsumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        InsetsCoordinatorLayout cr = (InsetsCoordinatorLayout)this.target;
        if (!Objects.equals(cr.lastInsets, insets)) {
            cr.lastInsets = insets;
            boolean didVisibleBackgroundInsetsValueChange = insets.getSystemWindowInsetTop() > 0;
            cr.drawStatusBarBackground = didVisibleBackgroundInsetsValueChange;
            // setWillNotDraw(true) lets the view system skip this layout's own drawing, so it is
            // set only when there is neither a background nor a positive top inset.
            cr.setWillNotDraw(!didVisibleBackgroundInsetsValueChange && cr.getBackground() == null);

            WindowInsetsCompat childResult = insets;
            if (!childResult.isConsumed()) {
                int childCount = cr.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    View child = cr.getChildAt(i);
                    if (child.getFitsSystemWindows()) {
                        CoordinatorLayout.LayoutParams pd = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                        if (pd.getBehavior() != null && childResult.isConsumed()) {
                            break;
                        }
                    }
                }
            }

            cr.requestLayout();
        }

        return insets;
    }

    /**
     * Only a true value reaches the builder's add; false leaves the stored flags as they are rather than
     * clearing that flag.
     */
    public void applyFlag(int flag, boolean value) {
        FlagSet.Builder dataVersion = (FlagSet.Builder)target;
        if (value) {
            dataVersion.add(flag);
        }
    }

    /**
     * Indexes migrations by start, each mapping to a TreeMap from end to migration, so the ends
     * under one start are sorted ascending. Adding 1 to 2, 1 to 3 and then another 1 to 2 leaves
     * {1: {2: the second 1 to 2, 3: 1 to 3}} and logs one warning.
     */
    public void addMigrations(Migration... migrations) {
        Objects.requireNonNull(migrations, "migrations");
        int length = migrations.length;

        for(int i = 0; i < length; ++i) {

            Migration migration = migrations[i];
            int start = migration.startVersion;
            int end = migration.endVersion;
            LinkedHashMap targetMap = (LinkedHashMap)this.target;
            // get with an int key autoboxes to Integer, matching the Integer keys put below.
            Object value = targetMap.get(start);
            if (value == null) {
                TreeMap map = new TreeMap();
                targetMap.put(start, map);
                value = map;
            }

            TreeMap targetsMap = (TreeMap)value;
            if (targetsMap.containsKey(end)) {
                // A duplicate start and end pair is not rejected: it is logged, and the later
                // migration replaces the earlier one.
                Log.w("ROOM", "Overriding migration " + targetsMap.get(end) + " with " + migration);
            }

            targetsMap.put(end, migration);
        }
    }
}
