/*
 * One playable source of a title in the player reply: its audio group ("DUBBED"/"SUBTITLED"), the
 * URL, and whether it must be resolved first (direct).
 */
package unnamed;

import org.json.JSONObject;

public final class MediaSource {
    public final String group;
    public final String url;
    public final boolean direct;

    public MediaSource(JSONObject json) {
        this.group = json.optString("grupo", "DUBBED");
        this.url = json.optString("url");
        this.direct = json.optBoolean("direta", false);
    }
}
