/*
 * Runs many unrelated actions through one object whose behaviour is picked by `kind`, with
 * `target` and `extra` cast to whatever that branch needs. createTrackInfos turns a track group
 * into per-track chunks: video chunks get a pixel cap from the viewport, and audio chunks get a
 * string. run performs blocking API calls for avatar updates, account deletion, playback lookup
 * and failure reports. onOptionPicked reacts to sort, report, season and speed menus.
 * invoke(listener, events) turns flagged player events into AnalyticsState updates: sessions, DRM type,
 * errors, formats, network type and playback state, in that order. Each instance must be built
 * with objects matching its kind, since every cast fails at call time otherwise.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.UdpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.recyclerview.widget.RecyclerView;

import com.animora.anm.R;
import com.google.android.material.button.MaterialButton;
import com.google.common.collect.ImmutableList;
import com.braravio.app.MovixApp;
import com.braravio.app.ui.AccountActivity;
import com.braravio.app.ui.CatalogActivity;
import com.braravio.app.ui.CommentsActivity;
import com.braravio.app.ui.DetailsActivity;
import com.braravio.app.ui.PlayerActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONObject;

/**
 * All three fields are final and set once in a constructor, so methods only change the objects the
 * dispatcher points to, never the dispatcher.
 */
public final class ActionDispatcher implements BackgroundTask, OptionListener, IterationFinishedEvent, ListenerInvocation, ChunkSource, OnChipSelectedListener, StateListener {
    /**
     * Selects the branch in createTrackInfos, run and onOptionPicked; each method has its own
     * cases, and any unmatched value falls to that method's default branch.
     */
    public final int kind;
    /**
     * Receiver of the action; each branch casts it differently, for example to the track selector parameters,
     * an activity, a JSONObject or a TrackEntry.
     */
    public final Object target;
    /**
     * Per-branch argument: an int[] indexed by group for kind 6, a String for audio chunks and
     * run, a MaterialButton for kind 2, or label and season lists for menus.
     */
    public final Object extra;

    /**
     * Parameter order is target, kind, extra, which differs from the field order; swapping the two
     * objects compiles but fails in the casts.
     */
    public ActionDispatcher(final Object target, final int kind, final Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public ImmutableList createTrackInfos(final int rendererIndex, final TrackGroup trackGroup, final int[] formatSupport) {
        switch (kind) {
            case 6: {
                // One value per renderer, read from extra by renderer index and shared by every video
                // chunk in this group.
                final int mixedMimeTypeAdaptationSupport = ((int[]) extra)[rendererIndex];
                final DefaultTrackSelector.Parameters constraints = (DefaultTrackSelector.Parameters) target;
                final int maxWidth = constraints.viewportWidth;
                int maxHeight;
                int maxPixels;
                // Smallest pixel count among the formats that still cover the viewport
                if (maxWidth != Integer.MAX_VALUE && (maxHeight = constraints.viewportHeight) != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int j = 0; j < trackGroup.length; ++j) {
                        final Format format = trackGroup.getFormat(j);
                        final int width = format.width;
                        // Formats with unknown or zero width or height cannot cover the viewport
                        // and are skipped here.
                        if (width > 0) {
                            final int height = format.height;
                            if (height > 0) {
                                int viewportHeight;
                                int viewportWidth;
                                // With rotation allowed, the viewport is turned to match the
                                // format's orientation. For example, a 1920x1080 bound and a
                                // 720x1280 portrait format give a 1080-wide, 1920-high viewport.
                                if (constraints.viewportOrientationMayChange && (width > height) != (maxWidth > maxHeight)) {
                                    viewportHeight = maxWidth;
                                    viewportWidth = maxHeight;
                                }
                                else {
                                    viewportWidth = maxWidth;
                                    viewportHeight = maxHeight;
                                }
                                // Compares aspect ratios by cross-multiplying instead of dividing.
                                // For example, 1280x720 against a 1920x1080 viewport gives 1382400
                                // on both sides, which takes the width-limited branch.
                                final int scaledWidth = width * viewportHeight;
                                final int scaledHeight = height * viewportWidth;
                                final Point point;
                                // Width-limited case: the fitted size keeps the full viewport
                                // width and derives its height through Util.ceilDivide;
                                // the other branch does the reverse.
                                if (scaledWidth >= scaledHeight) {
                                    point = new Point(viewportWidth, Util.ceilDivide(scaledHeight, width));
                                }
                                else {
                                    point = new Point(Util.ceilDivide(scaledWidth, height), viewportHeight);
                                }
                                final int width2 = format.width;
                                final int pixels = width2 * height;
                                // A format covers the viewport when each side reaches 98% of the
                                // fitted size, truncated to int. For a fitted width of 1920 the
                                // bar is 1881, so 1880 fails. The smallest covering pixel count
                                // wins.
                                if (width2 >= (int) (point.x * 0.98f) && height >= (int) (point.y * 0.98f) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                }
                else {
                    maxPixels = Integer.MAX_VALUE;
                }
                final ImmutableList.Builder videoChunks = ImmutableList.builder();
                for (int k = 0; k < trackGroup.length; ++k) {
                    final Format format2 = trackGroup.getFormat(k);
                    final int width3 = format2.width;
                    int height3;
                    int pixelCount;
                    // A width or height of -1 marks the size as unknown, which gives a pixel count
                    // of -1.
                    if (width3 != -1 && (height3 = format2.height) != -1) {
                        pixelCount = width3 * height3;
                    }
                    else {
                        pixelCount = -1;
                    }
                    // With a cap in force, unknown sizes count as outside it; at exactly the cap
                    // they count as inside. Without a cap, every track is inside.
                    final boolean withinViewport = maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels);
                    videoChunks.add(new VideoChunk(rendererIndex, trackGroup, k, constraints, formatSupport[k], mixedMimeTypeAdaptationSupport, withinViewport));
                }
                return videoChunks.build();
            }
            default: {
                // Audio path: the same target is read as the selector parameters, and extra is passed to
                // every chunk as a String.
                final ImmutableList.Builder audioChunks = ImmutableList.builder();
                for (int i = 0; i < trackGroup.length; ++i) {
                    audioChunks.add(new AudioChunk(rendererIndex, trackGroup, i, (DefaultTrackSelector.Parameters) target, formatSupport[i], (String) extra));
                }
                return audioChunks.build();
            }
        }
    }

    @Override
    public void invoke(final Object listener) {
        final AnalyticsState state = (AnalyticsState) listener;
        // Calls to getClass() on a value only force an early NullPointerException when it is null;
        // their result is ignored.
        state.getClass();
        final TrackEntry trackEntry = (TrackEntry) target;
        final TrackProvider provider = trackEntry.provider;
        // Without a provider nothing is stored.
        if (provider != null) {
            final TrackRequest trackRequest = (TrackRequest) extra;
            final Format format = trackRequest.format;
            format.getClass();
            provider.getClass();
            // The session id is created before the type is checked, so types other than 0 to 3
            // still create one but store nothing.
            final String sessionId = state.sessionManager.createSessionId(trackEntry.identifier, provider);
            final PendingFormatUpdate pending = new PendingFormatUpdate(format, trackRequest.selectionReason, sessionId);
            final int type = trackRequest.type;
            // Type 0 skips both inner checks and falls through to the video assignment, the same
            // as type 2.
            if (type != 0) {
                if (type == 1) {
                    state.pendingAudio = pending;
                    return;
                }
                if (type != 2) {
                    if (type != 3) {
                        return;
                    }
                    state.pendingText = pending;
                    return;
                }
            }
            state.pendingVideo = pending;
        }
    }

    @Override
    public void onChipSelected(final int position) {
        final DetailsActivity target = (DetailsActivity) this.target;
        target.filterEpisodesBySeason((Integer) target.seasonNumbers.get(position));
        final int season = (Integer) target.seasonNumbers.get(position);
        final SharedPreferences sharedPreferences = target.getSharedPreferences("movix_temporadas", 0);
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        // Past 300 stored entries the whole file is cleared. Editor.clear() runs before the puts
        // when applied, so the entry written below still survives.
        if (sharedPreferences.getAll().size() > 300) {
            edit.clear();
        }
        final String cacheKey = target.buildCacheKey();
        // Saved value is season, a bar, then the current episode id, or nothing after the bar when
        // there is none. For example, season 2 with episode "e5" gives "2|e5".
        final StringBuilder sb = new StringBuilder().append(season).append("|");
        final String currentEpisodeId = target.currentEpisodeId;
        edit.putString(cacheKey, sb.append(currentEpisodeId == null ? "" : currentEpisodeId).toString()).apply();
        // The follow-up post to the RecyclerView in extra only happens on a TV.
        if (AccessCheck.isTv(target)) {
            ((RecyclerView) extra).post(new SeasonPostTask(position, 1, target));
        }
    }

    @Override
    public void accept(final Object callback) {
        final ValueCallback valueCallback = (ValueCallback) callback;
        final PendingValue pendingValue = (PendingValue) this.target;
        valueCallback.apply(pendingValue.index, pendingValue.value, (TrackRequest) this.extra);
    }

    @Override
    public Object run() throws AppException {
        String confirmation = null;
        String blank = "";
        final Object target = this.target;
        final Object extra = this.extra;
        switch (kind) {
            case 0: {
                final MultiTypeHandler handler = (MultiTypeHandler) target;
                // An empty profile id sends only the avatar to the main-profile endpoint.
                // Otherwise the full profile body is rebuilt from stored preferences so the other
                // fields are sent as well.
                final boolean empty = handler.getProfileId().isEmpty();
                final String avatar = (String) extra;
                if (empty) {
                    final ApiClient api = MovixApp.instance.apiClient;
                    final JSONObject object = new JSONObject();
                    ApiClient.putString(object, "avatar", avatar);
                    api.request("POST", "/perfis/principal", object);
                }
                else {
                    final ApiClient api = MovixApp.instance.apiClient;
                    final String profileId = handler.getProfileId();
                    final SharedPreferences prefs = (SharedPreferences) handler.target;
                    // Name lookup falls back from "profile_name" to "name" to an empty string; the
                    // colour defaults to 0.
                    final String name = prefs.getString("profile_name", prefs.getString("name", ""));
                    final boolean kidsProfile = handler.isKidsProfile();
                    final int color = prefs.getInt("profile_color", 0);
                    api.request("POST", "/perfis/" + ApiClient.encode(profileId), ApiClient.buildProfileBody(name, color, avatar, kidsProfile));
                }
                return Boolean.TRUE;
            }
            case 1: {
                final AccountActivity activity = (AccountActivity) target;
                final ApiClient api = MovixApp.instance.apiClient;
                // An account with a password sends the raw input as "senha". Without one, the
                // input is trimmed and upper-cased and sent as "confirmacao" instead, so exactly
                // one of the two fields is set. For example, " excluir " becomes "EXCLUIR".
                final boolean hasPassword = activity.hasPassword;
                final String input = (String) extra;
                final String password;
                if (hasPassword) {
                    password = input;
                }
                else {
                    password = null;
                }
                if (!hasPassword) {
                    confirmation = input.trim().toUpperCase();
                }
                final JSONObject object = new JSONObject();
                if (password != null) {
                    ApiClient.putString(object, "senha", password);
                }
                if (confirmation != null) {
                    ApiClient.putString(object, "confirmacao", confirmation);
                }
                api.request("POST", "/eu/excluir", object);
                return Boolean.TRUE;
            }
            case 11: {
                final PlayerActivity activity = (PlayerActivity) target;
                final ApiClient api = MovixApp.instance.apiClient;
                final String titleId = activity.contentId;
                // Path is built from the encoded title id. The episode query is added only when
                // extra is non-null; otherwise the path ends at "/reproducao". The response is
                // returned to the caller, unlike the other branches.
                final StringBuilder builder = new StringBuilder("/titulos/").append(ApiClient.encode(titleId)).append("/reproducao");
                final String episode = (String) extra;
                return api.request("GET", builder.append(episode != null ? "?ep=" + ApiClient.encode(episode) : blank).toString(), null);
            }
            default: {
                // Default branch, also reached by kind 13 from the second constructor. It reports
                // a playback failure whose message embeds extra, with the JSONObject in target as
                // payload.
                MovixApp.instance.apiClient.reportEvent("player.falhou",
                        "Nenhuma fonte abriu no app (" + (String) extra + ").", (JSONObject) target);
                return Boolean.TRUE;
            }
        }
    }

    @Override
    public void onOptionPicked(final int which) {
        final Object extra = this.extra;
        final Object target = this.target;
        switch (kind) {
            case 2: {
                final CatalogActivity activity = (CatalogActivity) target;
                // Re-picking the current sort does nothing, which avoids a needless reload.
                if (which != activity.sortIndex) {
                    activity.sortIndex = which;
                    // Preference key is "ordem_colecao" inside a collection, otherwise "ordem_"
                    // plus the content type. sortKeys and sortLabels are read at the same index,
                    // so the two arrays must stay aligned.
                    activity.getSharedPreferences("catalogo", 0).edit().putString(new StringBuilder("ordem_").append((activity.collectionId != null) ? "colecao" : activity.contentType).toString(), CatalogActivity.sortKeys[activity.sortIndex]).apply();
                    ((MaterialButton) extra).setText(CatalogActivity.sortLabels[activity.sortIndex]);
                    activity.reload();
                }
                return;
            }
            case 3: {
                final String[] reportReasons = CommentsActivity.reportReasons;
                final CommentsActivity activity = (CommentsActivity) target;
                // The report runs on BackgroundExecutor with the picked index and the listener
                // from extra; its result goes to a CommentCallback bound to the activity.
                BackgroundExecutor.execute(new CommentReportTask(which, 0, (CommentActionListener) extra), new CommentCallback(activity, 6));
                return;
            }
            case 9: {
                final DetailsActivity activity = (DetailsActivity) target;
                // The picked position maps to a season through the list in extra, so season is an
                // index into the rendered sections, not the picked position itself.
                final int season = (Integer) ((ArrayList) extra).get(which);
                // Render season sections until the chosen one exists
                while (true) {
                    final int rendered = activity.loadedCount;
                    // Stops once the section for season is rendered or none are left. The loop
                    // ends only because loadMoreEpisodes raises loadedCount; if it stopped
                    // doing so, this would spin forever.
                    if (season < rendered || rendered >= activity.seasonEpisodes.size()) {
                        break;
                    }
                    activity.loadMoreEpisodes();
                }
                final ViewGroup group = (ViewGroup) activity.findViewById(R.id.details_episodes);
                final EpisodeScrollTask scrollTask = new EpisodeScrollTask(activity, group, season, 1);
                group.post(new EpisodeFocusTask(activity, scrollTask, group, season));
                // The same scroll task runs again at 250 ms and 600 ms after the immediate focus
                // post, so it must tolerate running several times.
                group.postDelayed(scrollTask, 250L);
                group.postDelayed(scrollTask, 600L);
                return;
            }
            default: {
                final PlayerActivity activity = (PlayerActivity) target;
                final ExoPlayer player = activity.player;
                final float[] speedSteps = PlayerActivity.speedSteps;
                final float speed = speedSteps[which];
                // The current pitch is kept while only the speed changes.
                final PlaybackParameters current = player.getPlaybackParameters();
                player.setPlaybackParameters(new PlaybackParameters(speed, current.pitch));
                ((TextView) activity.findViewById(R.id.player_speed)).setText((speedSteps[which] == 1.0f) ? "1x" : ((String[]) extra)[which]);
                activity.showControlsIfAllowed();
                return;
            }
        }
    }

    /**
     * Feeds one batch of player event flags into the AnalyticsState. Event keys map to TrackEntry
     * objects held by the EventContext, and every flagged key must have an entry or the getClass()
     * check throws.
     */
    @Override
    public void invoke(final Object listener, final SparseBooleanArrayWrapper events) {
        final EventContext eventContext = (EventContext) this.target;
        final ExoPlayer player = (ExoPlayer) this.extra;
        final AnalyticsState analyticsState = (AnalyticsState) listener;
        final SparseArray trackEntries = eventContext.trackEntries;
        final SparseArray sparseArray = new SparseArray(events.flags.size());
        for (int i = 0; i < events.flags.size(); ++i) {
            final int key = events.getKey(i);
            final TrackEntry trackEntry = (TrackEntry) trackEntries.get(key);
            trackEntry.getClass();
            sparseArray.append(key, trackEntry);
        }
        analyticsState.getClass();
        // With no flags there is nothing to report, so the method returns before touching
        // sessions, errors or state.
        if (events.flags.size() == 0) {
            return;
        }
        for (int j = 0; j < events.flags.size(); ++j) {
            final int key2 = events.getKey(j);
            final TrackEntry trackEntry2 = (TrackEntry) sparseArray.get(key2);
            trackEntry2.getClass();
            // Key 0: the current media changed. Sessions are dropped when they do not match the
            // old and new media or when they belong to this track. Active ones are released if
            // current, then announced as removed.
            if (key2 == 0) {
                final SessionManager sessionManager = analyticsState.sessionManager;
                synchronized (sessionManager) {
                    sessionManager.analytics.getClass();
                    final MediaIdentifier previousMedia = sessionManager.currentMedia;
                    sessionManager.currentMedia = trackEntry2.identifier;
                    final Iterator iterator = sessionManager.sessions.values().iterator();
                    while (iterator.hasNext()) {
                        final SessionEntry sessionEntry = (SessionEntry) iterator.next();
                        if (sessionEntry.matchesMedia(previousMedia, sessionManager.currentMedia) && !sessionEntry.isForTrack(trackEntry2)) {
                            continue;
                        }
                        iterator.remove();
                        if (sessionEntry.active) {
                            if (sessionEntry.id.equals(sessionManager.activeSessionId)) {
                                sessionManager.releaseSession(sessionEntry);
                            }
                            sessionManager.analytics.onSessionRemoved(trackEntry2, sessionEntry.id);
                        }
                    }
                    sessionManager.notifyTrackChanged(trackEntry2);
                }
            }
            else if (key2 == 11) {
                final SessionManager sessionManager2 = analyticsState.sessionManager;
                final int selectionFlag = analyticsState.selectionFlag;
                synchronized (sessionManager2) {
                    sessionManager2.analytics.getClass();
                    final boolean removingCurrent = selectionFlag == 0;
                    final Iterator iterator2 = sessionManager2.sessions.values().iterator();
                    while (iterator2.hasNext()) {
                        final SessionEntry sessionEntry2 = (SessionEntry) iterator2.next();
                        if (sessionEntry2.isForTrack(trackEntry2)) {
                            iterator2.remove();
                            if (sessionEntry2.active) {
                                final boolean equals = sessionEntry2.id.equals(sessionManager2.activeSessionId);
                                if (removingCurrent && equals) {
                                    final boolean paused = sessionEntry2.paused;
                                }
                                if (equals) {
                                    sessionManager2.releaseSession(sessionEntry2);
                                }
                                sessionManager2.analytics.onSessionRemoved(trackEntry2, sessionEntry2.id);
                            }
                        }
                    }
                    sessionManager2.notifyTrackChanged(trackEntry2);
                }
            }
            else {
                // All other keys only update the track in the session manager.
                analyticsState.sessionManager.updateTrack(trackEntry2);
            }
        }
        // One timestamp is shared by every event reported in this call, measured from startTimeMs.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        if (events.flags.get(0)) {
            final TrackEntry trackEntry3 = (TrackEntry) sparseArray.get(0);
            trackEntry3.getClass();
            if (analyticsState.metricsBuilder != null) {
                analyticsState.onTrackSelected(trackEntry3.identifier, trackEntry3.provider);
            }
        }
        // Flag 2 with metrics enabled: periods are scanned in order, and the first enabled track
        // carrying DRM data decides the DRM type.
        if (events.flags.get(2) && analyticsState.metricsBuilder != null) {
            final ListIterator periodIterator = player.getCurrentTracks().getGroups().listIterator(0);
            DrmInitData drmInitData;
            // First DRM data of any selected track
            search:
            while (true) {
                if (!periodIterator.hasNext()) {
                    drmInitData = null;
                    break;
                }
                final Tracks.Group groupInfo = (Tracks.Group) periodIterator.next();
                for (int l = 0; l < groupInfo.length; ++l) {
                    if (groupInfo.isTrackSelected(l)) {
                        drmInitData = groupInfo.getTrackFormat(l).drmInitData;
                        if (drmInitData != null) {
                            break search;
                        }
                    }
                }
            }
            if (drmInitData != null) {
                final PlaybackMetrics.Builder builder = (PlaybackMetrics.Builder) analyticsState.metricsBuilder;
                // Stays 1 when no scheme matches. Otherwise the first scheme entry matching
                // Widevine, PlayReady or ClearKey decides, in the order the entries appear.
                int drmType = 1;
                for (int schemeIndex = 0; schemeIndex < drmInitData.schemeDataCount; ++schemeIndex) {
                    final UUID uuid = drmInitData.get(schemeIndex).uuid;
                    if (uuid.equals(C.WIDEVINE_UUID)) {
                        drmType = 3;
                        break;
                    }
                    if (uuid.equals(C.PLAYREADY_UUID)) {
                        drmType = 2;
                        break;
                    }
                    if (uuid.equals(C.CLEARKEY_UUID)) {
                        drmType = 6;
                        break;
                    }
                }
                builder.setDrmType(drmType);
            }
        }
        // Each batch carrying flag 1011 adds one to rebufferCount.
        if (events.flags.get(1011)) {
            ++analyticsState.rebufferCount;
        }
        final PlaybackException playbackError = analyticsState.playbackError;
        // Stays 5 while analyticsState.buffering remains set; otherwise it is recomputed below and
        // compared with the stored playback state.
        int surfaceState = 5;
        if (playbackError != null) {
            // True only when the stored playback state is 4; this picks 10 over 11 for HTTP and
            // content errors.
            final boolean surfaceFlag = analyticsState.surfaceState == 4;
            final int code = playbackError.errorCode;
            ErrorInfo errorInfo;
            // Error code 1001 maps straight to 20 without looking at the cause. Every other path
            // needs a non-null cause, or the getClass() check below throws.
            if (code == 1001) {
                errorInfo = new ErrorInfo(20, 0);
            }
            else {
                boolean isRendererError;
                int rendererIndex;
                if (playbackError instanceof ExoPlaybackException) {
                    final ExoPlaybackException ex = (ExoPlaybackException) playbackError;
                    isRendererError = ex.type == 1;
                    rendererIndex = ex.rendererIndex;
                }
                else {
                    isRendererError = false;
                    rendererIndex = 0;
                }
                final Throwable cause = playbackError.getCause();
                cause.getClass();
                if (cause instanceof IOException) {
                    // IO causes are checked from the most specific class down. A data exception
                    // carries its HTTP status as the sub-code; HTTP and content exceptions give 10
                    // or 11.
                    if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                        errorInfo = new ErrorInfo(5, ((HttpDataSource.InvalidResponseCodeException) cause).responseCode);
                    }
                    else if (!(cause instanceof HttpDataSource.InvalidContentTypeException) && !(cause instanceof ParserException)) {
                        final boolean isStatusException = cause instanceof HttpDataSource.HttpDataSourceException;
                        if (!isStatusException && !(cause instanceof UdpDataSource.UdpDataSourceException)) {
                            // For IO causes that are not network related, code 1002 wins before
                            // the DRM and file checks.
                            if (code == 1002) {
                                errorInfo = new ErrorInfo(21, 0);
                            }
                            else if (cause instanceof DrmSession.DrmSessionException) {
                                final Throwable cause2 = cause.getCause();
                                cause2.getClass();
                                if (cause2 instanceof MediaDrm.MediaDrmStateException) {
                                    // The sub-code is the parsed diagnostic code itself, while the
                                    // mapped value only picks the category. Mapped values 6002 to
                                    // 6005 get their own codes, and anything else gives 27.
                                    final int diagnosticCode = Util.getErrorCodeFromPlatformDiagnosticsInfo(((MediaDrm.MediaDrmStateException) cause2).getDiagnosticInfo());
                                    int metricsErrorCode;
                                    switch (Util.getErrorCodeForMediaDrmErrorCode(diagnosticCode)) {
                                        case 6002:
                                            metricsErrorCode = 24;
                                            break;
                                        case 6003:
                                            metricsErrorCode = 28;
                                            break;
                                        case 6004:
                                            metricsErrorCode = 25;
                                            break;
                                        case 6005:
                                            metricsErrorCode = 26;
                                            break;
                                        default:
                                            metricsErrorCode = 27;
                                            break;
                                    }
                                    errorInfo = new ErrorInfo(metricsErrorCode, diagnosticCode);
                                }
                                else if (Util.SDK_INT >= 23 && cause2 instanceof MediaDrmResetException) {
                                    errorInfo = new ErrorInfo(27, 0);
                                }
                                else if (cause2 instanceof NotProvisionedException) {
                                    errorInfo = new ErrorInfo(24, 0);
                                }
                                else if (cause2 instanceof DeniedByServerException) {
                                    errorInfo = new ErrorInfo(29, 0);
                                }
                                else if (cause2 instanceof UnsupportedDrmException) {
                                    errorInfo = new ErrorInfo(23, 0);
                                }
                                else if (cause2 instanceof DefaultDrmSessionManager.MissingSchemeDataException) {
                                    errorInfo = new ErrorInfo(28, 0);
                                }
                                else {
                                    errorInfo = new ErrorInfo(30, 0);
                                }
                            }
                            else if (cause instanceof FileDataSource.FileDataSourceException && cause.getCause() instanceof FileNotFoundException) {
                                final Throwable cause3 = cause.getCause();
                                cause3.getClass();
                                final Throwable cause4 = cause3.getCause();
                                if (cause4 instanceof ErrnoException && ((ErrnoException) cause4).errno == OsConstants.EACCES) {
                                    errorInfo = new ErrorInfo(32, 0);
                                }
                                else {
                                    errorInfo = new ErrorInfo(31, 0);
                                }
                            }
                            else {
                                errorInfo = new ErrorInfo(9, 0);
                            }
                        }
                        else if (NetworkTypeObserver.getInstance(analyticsState.context).getNetworkType() == 1) {
                            errorInfo = new ErrorInfo(3, 0);
                        }
                        else {
                            final Throwable cause5 = cause.getCause();
                            if (cause5 instanceof UnknownHostException) {
                                errorInfo = new ErrorInfo(6, 0);
                            }
                            else if (cause5 instanceof SocketTimeoutException) {
                                errorInfo = new ErrorInfo(7, 0);
                            }
                            else if (isStatusException && ((HttpDataSource.HttpDataSourceException) cause).type == 1) {
                                errorInfo = new ErrorInfo(4, 0);
                            }
                            else {
                                errorInfo = new ErrorInfo(8, 0);
                            }
                        }
                    }
                    else {
                        errorInfo = new ErrorInfo(surfaceFlag ? 10 : 11, 0);
                    }
                }
                else {
                    // Preset to 24 so the crypto switch can break on 6002 and keep it, matching
                    // the DRM mapping above.
                    int metricsErrorCode = 24;
                    // Renderer errors are split by renderer index first; index 0 and 1 share code
                    // 35. Other causes follow by exception class.
                    if (isRendererError && (rendererIndex == 0 || rendererIndex == 1)) {
                        errorInfo = new ErrorInfo(35, 0);
                    }
                    else if (isRendererError && rendererIndex == 3) {
                        errorInfo = new ErrorInfo(15, 0);
                    }
                    else if (isRendererError && rendererIndex == 2) {
                        errorInfo = new ErrorInfo(23, 0);
                    }
                    else if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                        final int diagnosticCode2 = Util.getErrorCodeFromPlatformDiagnosticsInfo(((MediaCodecRenderer.DecoderInitializationException) cause).diagnosticInfo);
                        errorInfo = new ErrorInfo(13, diagnosticCode2);
                    }
                    else if (cause instanceof MediaCodecDecoderException) {
                        errorInfo = new ErrorInfo(14, ((MediaCodecDecoderException) cause).errorCode);
                    }
                    else if (cause instanceof OutOfMemoryError) {
                        errorInfo = new ErrorInfo(14, 0);
                    }
                    else if (cause instanceof AudioSink.InitializationException) {
                        errorInfo = new ErrorInfo(17, ((AudioSink.InitializationException) cause).audioTrackState);
                    }
                    else if (cause instanceof AudioWriteException) {
                        errorInfo = new ErrorInfo(18, ((AudioWriteException) cause).writeError);
                    }
                    else if (cause instanceof MediaCodec.CryptoException) {
                        final int errorCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                        switch (Util.getErrorCodeForMediaDrmErrorCode(errorCode)) {
                            case 6002:
                                break;
                            case 6003:
                                metricsErrorCode = 28;
                                break;
                            case 6004:
                                metricsErrorCode = 25;
                                break;
                            case 6005:
                                metricsErrorCode = 26;
                                break;
                            default:
                                metricsErrorCode = 27;
                                break;
                        }
                        errorInfo = new ErrorInfo(metricsErrorCode, errorCode);
                    }
                    else {
                        errorInfo = new ErrorInfo(22, 0);
                    }
                }
            }
            // The error is reported once, then cleared so later batches do not report it again;
            // stateChanged marks that something was sent.
            analyticsState.reporter.reportPlaybackErrorEvent(new PlaybackErrorEvent.Builder().setTimeSinceCreatedMillis(elapsedRealtime - analyticsState.startTimeMs).setErrorCode(errorInfo.code).setSubErrorCode(errorInfo.subCode).setException(playbackError).build());
            analyticsState.stateChanged = true;
            analyticsState.playbackError = null;
        }
        if (events.flags.get(2)) {
            final Tracks trackSelectionState = player.getCurrentTracks();
            final boolean videoSelected = trackSelectionState.isTypeSelected(2);
            final boolean audioSelected = trackSelectionState.isTypeSelected(1);
            final boolean textSelected = trackSelectionState.isTypeSelected(3);
            // When a renderer of type 2, 1 or 3 is disabled but a format is still stored, the
            // format is cleared and reported as null. This only happens while at least one of the
            // three is enabled.
            if (videoSelected || audioSelected || textSelected) {
                if (!videoSelected && !Objects.equals(analyticsState.videoFormat, null)) {
                    final int reason = analyticsState.videoFormat == null ? 1 : 0;
                    analyticsState.videoFormat = null;
                    analyticsState.notifyFormatChanged(1, elapsedRealtime, null, reason);
                }
                if (!audioSelected && !Objects.equals(analyticsState.audioFormat, null)) {
                    final int reason = analyticsState.audioFormat == null ? 1 : 0;
                    analyticsState.audioFormat = null;
                    analyticsState.notifyFormatChanged(0, elapsedRealtime, null, reason);
                }
                if (!textSelected && !Objects.equals(analyticsState.textFormat, null)) {
                    final int reason = analyticsState.textFormat == null ? 1 : 0;
                    analyticsState.textFormat = null;
                    analyticsState.notifyFormatChanged(2, elapsedRealtime, null, reason);
                }
            }
        }
        if (analyticsState.isPending(analyticsState.pendingVideo)) {
            final PendingFormatUpdate pendingVideo = analyticsState.pendingVideo;
            final Format format = pendingVideo.format;
            // A pending video format with height -1 stays pending until a later batch. Audio and
            // text pending formats are applied regardless.
            if (format.height != -1) {
                final int selectionReason = pendingVideo.selectionReason;
                if (!Objects.equals(analyticsState.videoFormat, format)) {
                    // The reason sent is 1 for the first format with selection reason 0, otherwise
                    // the selection reason. For example, the first video format with reason 0
                    // reports 1, and a later one with reason 0 reports 0.
                    final int reason = analyticsState.videoFormat == null && selectionReason == 0 ? 1 : selectionReason;
                    analyticsState.videoFormat = format;
                    analyticsState.notifyFormatChanged(1, elapsedRealtime, format, reason);
                }
                analyticsState.pendingVideo = null;
            }
        }
        if (analyticsState.isPending(analyticsState.pendingAudio)) {
            final PendingFormatUpdate pendingAudio = analyticsState.pendingAudio;
            final Format format2 = pendingAudio.format;
            final int selectionReason = pendingAudio.selectionReason;
            if (!Objects.equals(analyticsState.audioFormat, format2)) {
                final int reason = analyticsState.audioFormat == null && selectionReason == 0 ? 1 : selectionReason;
                analyticsState.audioFormat = format2;
                analyticsState.notifyFormatChanged(0, elapsedRealtime, format2, reason);
            }
            analyticsState.pendingAudio = null;
        }
        if (analyticsState.isPending(analyticsState.pendingText)) {
            final PendingFormatUpdate pendingText = analyticsState.pendingText;
            final Format format3 = pendingText.format;
            final int selectionReason = pendingText.selectionReason;
            if (!Objects.equals(analyticsState.textFormat, format3)) {
                final int reason = analyticsState.textFormat == null && selectionReason == 0 ? 1 : selectionReason;
                analyticsState.textFormat = format3;
                analyticsState.notifyFormatChanged(2, elapsedRealtime, format3, reason);
            }
            analyticsState.pendingText = null;
        }
        int networkType;
        // Connectivity type is mapped to a metrics network type; values 6, 8 and unlisted ones
        // become 1. An event is sent only when the result changes.
        switch (NetworkTypeObserver.getInstance(analyticsState.context).getNetworkType()) {
            case 0:
                networkType = 0;
                break;
            case 1:
                networkType = 9;
                break;
            case 2:
                networkType = 2;
                break;
            case 3:
                networkType = 4;
                break;
            case 4:
                networkType = 5;
                break;
            case 5:
                networkType = 6;
                break;
            case 7:
                networkType = 3;
                break;
            case 9:
                networkType = 8;
                break;
            case 10:
                networkType = 7;
                break;
            default:
                networkType = 1;
                break;
        }
        if (networkType != analyticsState.networkType) {
            analyticsState.networkType = networkType;
            analyticsState.reporter.reportNetworkEvent(new NetworkEvent.Builder().setNetworkType(networkType).setTimeSinceCreatedMillis(elapsedRealtime - analyticsState.startTimeMs).build());
        }
        // Buffering only survives while the player remains in state 2.
        if (player.getPlaybackState() != 2) {
            analyticsState.buffering = false;
        }
        // With no media item the ended flag resets; flag 10 sets it.
        if (player.getCurrentMediaItem() == null) {
            analyticsState.ended = false;
        }
        else if (events.flags.get(10)) {
            analyticsState.ended = true;
        }
        final int playbackState = player.getPlaybackState();
        if (!analyticsState.buffering) {
            // Ended gives 13 and player state 4 gives 11. Otherwise the value is 12 unless a more
            // specific case below applies.
            if (analyticsState.ended) {
                surfaceState = 13;
            }
            else if (playbackState == 4) {
                surfaceState = 11;
            }
            else {
                surfaceState = 12;
                if (playbackState == 2) {
                    final int playbackState2 = analyticsState.playbackState;
                    // Player state 2 gives 2 when the previous state was 0, 2 or 12. Otherwise it
                    // gives 7 when not set to play, 10 when the suppression reason is non-zero, and 6
                    // when it is zero.
                    if (playbackState2 != 0 && playbackState2 != 2 && playbackState2 != 12) {
                        if (!player.getPlayWhenReady()) {
                            surfaceState = 7;
                        }
                        else {
                            if (player.getPlaybackSuppressionReason() != 0) {
                                surfaceState = 10;
                            }
                            else {
                                surfaceState = 6;
                            }
                        }
                    }
                    else {
                        surfaceState = 2;
                    }
                }
                else if (playbackState == 3) {
                    // Player state 3 gives 4 when not set to play, 9 for a non-zero
                    // suppression reason, and 3 otherwise.
                    if (!player.getPlayWhenReady()) {
                        surfaceState = 4;
                    }
                    else {
                        if (player.getPlaybackSuppressionReason() != 0) {
                            surfaceState = 9;
                        }
                        else {
                            surfaceState = 3;
                        }
                    }
                }
                else if (playbackState != 1 || analyticsState.playbackState == 0) {
                    surfaceState = analyticsState.playbackState;
                }
            }
        }
        // A state event is reported only on change, using the shared timestamp.
        if (analyticsState.playbackState != surfaceState) {
            analyticsState.playbackState = surfaceState;
            analyticsState.stateChanged = true;
            analyticsState.reporter.reportPlaybackStateEvent(new PlaybackStateEvent.Builder().setState(analyticsState.playbackState).setTimeSinceCreatedMillis(elapsedRealtime - analyticsState.startTimeMs).build());
        }
        // Flag 1028 tears down all sessions. The current one is released first, then every session
        // is removed, and active ones are announced only when the session manager's analytics is
        // set.
        if (events.flags.get(1028)) {
            final SessionManager sessionManager3 = analyticsState.sessionManager;
            final TrackEntry trackEntry4 = (TrackEntry) sparseArray.get(1028);
            trackEntry4.getClass();
            synchronized (sessionManager3) {
                final String activeSessionId = sessionManager3.activeSessionId;
                if (activeSessionId != null) {
                    final SessionEntry sessionEntry3 = (SessionEntry) sessionManager3.sessions.get(activeSessionId);
                    sessionEntry3.getClass();
                    sessionManager3.releaseSession(sessionEntry3);
                }
                final Iterator iterator3 = sessionManager3.sessions.values().iterator();
                while (iterator3.hasNext()) {
                    final SessionEntry sessionEntry4 = (SessionEntry) iterator3.next();
                    iterator3.remove();
                    if (sessionEntry4.active) {
                        final AnalyticsState analytics = sessionManager3.analytics;
                        if (analytics != null) {
                            analytics.onSessionRemoved(trackEntry4, sessionEntry4.id);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a failure-report action: kind 13 reaches the default branch of run, which sends extra
     * as the message and target as the payload.
     */
    public ActionDispatcher(final String extra, final JSONObject target) {
        this.kind = 13;
        this.extra = extra;
        this.target = target;
    }
}
