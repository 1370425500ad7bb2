/*
 * Background task that sends the watch progress of a title or episode, with the pending watch
 * segments, to the backend.
 */
package unnamed;

import com.braravio.app.MovixApp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProgressReport implements BackgroundTask {
    public final String mediaId;
    public final String episodeId;
    public final long position;
    public final long duration;
    public final boolean finished;
    /**
     * Sent as a JSONArray built from this list, one array element per entry.
     */
    public final ArrayList segments;

    public ProgressReport(String mediaId, String episodeId, long position, long duration, boolean finished, ArrayList segments) {
        this.mediaId = mediaId;
        this.episodeId = episodeId;
        this.position = position;
        this.duration = duration;
        this.finished = finished;
        this.segments = segments;
    }

    @Override
    public Object run() throws AppException {
        JSONObject body = new JSONObject();
        try {
            body.put("id", mediaId);
            // "ep" is left out when there is no episode id, so the body then names only the title.
            if (episodeId != null) body.put("ep", episodeId);
            body.put("posicao", position);
            body.put("duracao", duration);
            body.put("concluido", finished);
            body.put("segmentos", new JSONArray(segments));
        } catch (JSONException ignored) {
        }
        // The API response becomes the task's result for its callback; request failures surface as
        // AppException.
        return MovixApp.instance.apiClient.request("POST", "/progresso", body);
    }
}
