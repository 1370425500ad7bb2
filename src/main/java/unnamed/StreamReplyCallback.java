/*
 * Merged class. As a TaskCallback (activity, request stamp, id, kind): 9 takes the player reply
 * of GET /titulos/{id}/reproducao into PlayerActivity and plays it; 5 takes a live channel's
 * lookup into LivePlayerActivity (EPG, then the stream, probed for HLS unless its URL names a
 * plain media file). Replies to an older request, or to a closing screen, are dropped.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.animora.anm.R;
import com.braravio.app.MovixApp;
import com.braravio.app.ui.LivePlayerActivity;
import com.braravio.app.ui.PlayerActivity;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * first holds the activity, cast per kind; stamp is the request number captured at creation and
 * compared with the activity's current counter so only the latest reply is applied.
 */
public final class StreamReplyCallback implements TaskCallback {
    public final int kind;
    public final Object first;
    public final int stamp;
    public final String id;

    public StreamReplyCallback(Object activity, int stamp, String id, int kind) {
        this.kind = kind;
        this.first = activity;
        this.stamp = stamp;
        this.id = id;
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 5: {
                LivePlayerActivity a = (LivePlayerActivity) first;
                // Drop the reply if the activity's requestId now differs from stamp or the screen
                // is finishing or destroyed.
                if (stamp != a.requestId || a.isFinishing() || a.isDestroyed()) return;
                JSONObject reply = (JSONObject) result;
                // The EPG is shown from the reply even when the channel has no URL.
                a.showEpg(reply);
                String url = JsonFields.readString("url", reply);
                if (url == null || url.isEmpty()) {
                    LivePlayerActivity.showError(a, "Este canal está fora do ar no momento.");
                    return;
                }
                // Restart the 20-second timeout; removing it first leaves only one pending copy of
                // the runnable.
                a.handler.removeCallbacks(a.timeoutRunnable);
                a.handler.postDelayed(a.timeoutRunnable, 20_000);
                // A URL the pattern matches goes straight to play, skipping the probe task below.
                if (LivePlayerActivity.VIDEO_EXTENSION_PATTERN.matcher(url).find()) {
                    LivePlayerActivity.play(a, url, false);
                    return;
                }
                // Copies the optional cabecalhos object into string headers; a missing object
                // leaves the map empty, and each value is taken as its optString text.
                HashMap<String, String> headers = new HashMap<>();
                JSONObject headerJson = reply.optJSONObject("cabecalhos");
                if (headerJson != null) {
                    for (Iterator<String> it = headerJson.keys(); it.hasNext(); ) {
                        String key = it.next();
                        headers.put(key, headerJson.optString(key));
                    }
                }
                String userAgent = reply.optString("userAgent", "Mozilla/5.0 (Linux; Android) Braravio");
                BackgroundExecutor.execute(new AppActionTask(url, headers, userAgent, 0),
                        new TaskWrapper(7, new PlaybackRequest(stamp, a), url, false));
                return;
            }
            case 9: {
                PlayerActivity a = (PlayerActivity) first;
                // Besides a stale stamp or a finishing screen, a null player also drops the reply.
                if (stamp != a.requestCounter || a.isFinishing() || a.player == null) return;
                JSONObject reply = (JSONObject) result;
                a.mediaId = JsonFields.readString("midia", reply);
                a.episodeId = JsonFields.readString("episodio", reply);
                a.title = JsonFields.readString("titulo", reply);
                a.fallbackImage = JsonFields.readString("imagem", reply);
                a.episodes = Episode.listFromJson(reply.optJSONArray("episodios"));
                String next = JsonFields.readString("proximo", reply);
                // Both are reset first, so a reply whose episodio or proximo matches no episode id
                // leaves them null.
                a.selectedEpisode = null;
                a.nextEpisode = null;
                for (Object o : a.episodes) {
                    Episode e = (Episode) o;
                    if (e.id.equals(a.episodeId)) a.selectedEpisode = e;
                    if (e.id.equals(next)) a.nextEpisode = e;
                }
                // Sources are rebuilt from fontes, replacing the previous list; a missing array
                // leaves it empty.
                a.sources.clear();
                JSONArray sources = reply.optJSONArray("fontes");
                for (int i = 0; sources != null && i < sources.length(); i++) {
                    a.sources.add(new MediaSource(sources.optJSONObject(i)));
                }
                JSONObject recap = reply.optJSONObject("resumo");
                JSONObject opening = reply.optJSONObject("abertura");
                // Recap and opening bounds default to -1 when the object or field is absent, e.g.
                // resumo {inicio: 5000} gives recapStartMs 5000 and recapEndMs -1.
                a.recapStartMs = recap != null ? recap.optLong("inicio", -1) : -1;
                a.recapEndMs = recap != null ? recap.optLong("fim", -1) : -1;
                a.openingStartMs = opening != null ? opening.optLong("inicio", -1) : -1;
                a.openingEndMs = opening != null ? opening.optLong("fim", -1) : -1;
                a.creditsThresholdMs = reply.optLong("creditos", -1);
                a.lastPosition = reply.optLong("posicao", 0);
                ((TextView) a.findViewById(R.id.player_title)).setText(a.title);
                ((TextView) a.findViewById(R.id.player_subtitle)).setText(reply.optString("subtitulo"));
                // The next button shows only when a next episode matched; the episode list button
                // only with more than one episode.
                a.findViewById(R.id.player_next).setVisibility(a.nextEpisode != null ? View.VISIBLE : View.GONE);
                a.findViewById(R.id.player_episodes).setVisibility(a.episodes.size() > 1 ? View.VISIBLE : View.GONE);
                // Prefer the stored preferred_audio if a source offers it, else the first source's
                // group, or null with no sources; e.g. no preference and sources [A, B] gives A's
                // group.
                String preferred = ((SharedPreferences) MovixApp.instance.appState.target).getString("preferred_audio", null);
                a.selectedAudio = preferred != null && a.hasAudioTrack(preferred) ? preferred
                        : a.sources.isEmpty() ? null : a.sources.get(0).group;
                // Reset per-title state so earlier fallback, countdown and error flags do not
                // carry over to this title.
                a.sourceIndex = 0;
                a.audioFallbackTried = false;
                a.countdownShown = false;
                a.countdownActive = false;
                a.playbackError = null;
                a.updateAudioLabel();
                // Remove then post keeps a single progress loop running, started right away.
                a.handler.removeCallbacks(a.progressRunnable);
                a.handler.post(a.progressRunnable);
                a.playCurrentSource();
                return;
            }
            // Other kinds ignore the reply.
            default:
                return;
        }
    }

    @Override
    public void onError(AppException error) {
        switch (kind) {
            case 5: {
                LivePlayerActivity a = (LivePlayerActivity) first;
                // Same staleness check as the result path; the error message is shown as is.
                if (stamp != a.requestId || a.isFinishing() || a.isDestroyed()) return;
                LivePlayerActivity.showError(a, error.getMessage());
                return;
            }
            case 9: {
                PlayerActivity a = (PlayerActivity) first;
                // Unlike the result path, the player is not tested here; showError gets a
                // PlayerTask of kind 1.
                if (stamp != a.requestCounter || a.isFinishing()) return;
                a.showError(error, new PlayerTask(a, 1));
                return;
            }
            default:
                return;
        }
    }
}
