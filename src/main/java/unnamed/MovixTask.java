/*
 * Implements several small callback interfaces in one class and picks each method's behaviour from
 * the kind number given to the constructor. Most methods switch on kind and send unlisted values
 * to a default branch, while evaluate, accept and getCodecPriority ignore it. run sends requests
 * through the app-wide apiClient, and for kind 24 it first caches status and profile data in
 * appState's SharedPreferences. The other methods build extractors, rank codecs, format entries
 * and forward playback events.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.ts.Ac4Extractor;
import androidx.media3.extractor.ts.AdtsExtractor;

import com.braravio.app.MovixApp;
import com.braravio.app.ui.HomeActivity;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MovixTask implements ListenerInvocation, BackgroundTask, Id3Decoder.FramePredicate, CodecRanker, ExtractorsFactory, StateListener, ListenerEvent, Function {
    /**
     * Fixed at construction, so a given instance always takes the same branch; a value with no
     * matching case gets the default branch, which differs per method.
     */
    public final int kind;

    public MovixTask(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Rejects every combination of arguments, whatever the kind.
        return false;
    }

    @Override
    public void accept(Object executor) {
        ((ExecutorService) executor).shutdown();
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 13:
                return new EventContext((EventData) obj);
            case 20:
                NamedValue entry = (NamedValue) obj;
                // For name "bitrate" and value 128 this yields "bitrate: 128".
                return entry.name + ": " + entry.value;
            default:
                SourceHolder holder = (SourceHolder) obj;
                // prepare() is called before group is read; each of group.items is then mapped by
                // an AppTaskFactory of kind 18, and the results are collected into a list.
                holder.prepare();
                ItemGroup group = holder.group;
                AppTaskFactory mapper = new AppTaskFactory(18);
                return ImmutableList.copyOf(Lists.transform(group.items, mapper));
        }
    }

    @Override
    public Extractor[] createExtractors() {
        switch (this.kind) {
            case 18:
                return new Extractor[]{new Ac4Extractor()};
            default:
                // Every kind except 18 gets a single AdtsExtractor, and a new array is built on
                // each call.
                return new Extractor[]{new AdtsExtractor()};
        }
    }

    @Override
    public int getCodecPriority(Object codecInfo) {
        String name = ((MediaCodecInfo) codecInfo).name;
        // Names starting with "OMX.google" or "c2.android" score 1 and others score 0, except
        // "OMX.MTK.AUDIO.DECODER.RAW", which scores -1 below API 26. For example
        // "c2.android.mp3.decoder" gives 1, and the MTK decoder gives -1 on API 25 but 0 on API
        // 26.
        if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
            if (Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                return -1;
            }
            return 0;
        }
        return 1;
    }

    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.kind) {
            case 3:
                // The FLAC constructor is returned only when the static isAvailable() yields
                // Boolean.TRUE; any other result, null included, gives null, and a missing class
                // throws ClassNotFoundException to the caller.
                if (!Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null))) {
                    return null;
                }
                // This constructor takes one int, which the caller must supply.
                return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
            default:
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0 to 2 only cast and dereference the argument, so they throw on null or a
            // wrong type and otherwise do nothing.
            case 0:
                ((AnalyticsState) obj).getClass();
                return;
            case 1:
                ((AnalyticsState) obj).getClass();
                return;
            case 2:
                ((AnalyticsState) obj).getClass();
                return;
            case 14:
                Player.Listener listener = (Player.Listener) obj;
                // Kind 14 passes this timeout error to onPlayerError; all other unlisted kinds call
                // onRenderedFirstFrame instead.
                ExoPlaybackException error = ExoPlaybackException.createForUnexpected(new ExoTimeoutException(ExoTimeoutException.TIMEOUT_OPERATION_SET_FOREGROUND_MODE), PlaybackException.ERROR_CODE_TIMEOUT);
                listener.onPlayerError(error);
                return;
            default:
                ((Player.Listener) obj).onRenderedFirstFrame();
                return;
        }
    }

    @Override
    public Object run() throws AppException {
        // Each kind returns the JSONObject from request unless noted; an AppException from request
        // reaches the caller except where caught below.
        switch (this.kind) {
            case 6:
                return MovixApp.instance.apiClient.request("GET", "/reportar", null);
            case 7:
                return MovixApp.instance.apiClient.request("GET", "/aparelhos", null);
            case 8:
                try {
                    // Failures are swallowed, so this kind returns Boolean.TRUE even when the
                    // request failed.
                    MovixApp.instance.apiClient.request("POST", "/auth/sair", null);
                } catch (AppException ignored) {
                }
                return Boolean.TRUE;
            case 9:
                return MovixApp.instance.apiClient.request("GET", "/aparelhos", null);
            case 10:
                // Unlike kind 8, an AppException here reaches the caller, so TRUE means the
                // request completed without throwing.
                MovixApp.instance.apiClient.request("POST", "/auth/sair?todos=1", null);
                return Boolean.TRUE;
            case 16:
                return MovixApp.instance.apiClient.request("GET", "/status", null);
            case 17:
                ApiClient apiClient = MovixApp.instance.apiClient;
                apiClient.getClass();
                // Returns only the response's "url" string, or null when that field is absent.
                return apiClient.request("POST", "/moedas/ingresso", new JSONObject()).optString("url", null);
            case 21:
                return MovixApp.instance.apiClient.request("GET", "/historico", null);
            case 22:
                MovixApp.instance.apiClient.request("DELETE", "/historico", null);
                return Boolean.TRUE;
            case 24:
                try {
                    // Caching is best effort: an AppException skips the remaining writes, but the
                    // home request below still runs.
                    JSONObject status = MovixApp.instance.apiClient.request("GET", "/status", null);
                    MovixApp.instance.appState.saveCoinsInfo(status.optJSONObject("moedas"));
                    MultiTypeHandler channelsState = MovixApp.instance.appState;
                    // A missing "canais" field is stored as false, overwriting any earlier true.
                    boolean channels = status.optBoolean("canais", false);
                    ((SharedPreferences) channelsState.target).edit().putBoolean("canais", channels).apply();
                    MultiTypeHandler promotionsState = MovixApp.instance.appState;
                    JSONArray promotions = status.optJSONArray("divulgacao");
                    // When "divulgacao" is absent, the previously stored value is left unchanged.
                    if (promotions != null) {
                        ((SharedPreferences) promotionsState.target).edit().putString("divulgacao", promotions.toString()).apply();
                    } else {
                        promotionsState.getClass();
                    }
                } catch (AppException ignored) {
                }
                // Runs once while the static promoShown stays set, and never for guests; the flag
                // is set before the profile request, so a failed request is not retried.
                if (!HomeActivity.promoShown && !MovixApp.instance.appState.isGuest()) {
                    HomeActivity.promoShown = true;
                    try {
                        // Stores the avatar of the selected profile, or of the main one when none is selected.
                        JSONArray profiles = MovixApp.instance.apiClient.request("GET", "/perfis", null).optJSONArray("perfis");
                        if (profiles != null) {
                            String profileId = MovixApp.instance.appState.getProfileId();
                            int index = 0;
                            while (index < profiles.length()) {
                                if (index < profiles.length()) {
                                    JSONObject profile = profiles.optJSONObject(index);
                                    if (profile != null) {
                                        boolean matches = false;
                                        // With a profileId, the profile whose "id" equals it
                                        // matches; with none, the profile with "principal" true
                                        // matches. For ids "a", "b" and profileId "b", the second
                                        // entry's avatar is stored.
                                        if (!profileId.isEmpty() ? profileId.equals(profile.optString("id")) : profile.optBoolean("principal")) {
                                            matches = true;
                                        }
                                        if (matches) {
                                            MultiTypeHandler avatarState = MovixApp.instance.appState;
                                            String avatar = JsonFields.readString("avatar", profile);
                                            ((SharedPreferences) avatarState.target).edit().putString("profile_avatar", avatar).apply();
                                            break;
                                        }
                                    }
                                    index++;
                                }
                            }
                        }
                    } catch (AppException ignored) {
                    }
                }
                // Unlike the requests above, an AppException from the home request reaches the
                // caller.
                return MovixApp.instance.apiClient.request("GET", "/inicio", null);
            case 27:
                return MovixApp.instance.apiClient.request("GET", "/inicio", null);
            default:
                ApiClient guestClient = MovixApp.instance.apiClient;
                guestClient.getClass();
                return guestClient.request("POST", "/auth/convidado", new JSONObject());
        }
    }
}
