/*
 * Reads an ad response JSON object and keeps the root together with its HTML, base URL and nested
 * ad object. The object comes either from a JsonReader or directly from the caller. Only the
 * second constructor sets adInfo and signalInfo, so they stay null on the reader path.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponse {
    public final JSONObject adJson;
    public final String html;
    public final String baseUrl;
    public final JSONObject root;

    public AdResponse(JsonReader jsonReader) throws IOException, JSONException {
        JSONObject json = AdSdkUtils.readObject(jsonReader);
        this.root = json;
        // With a null fallback, an absent key yields null rather than a string. optJSONObject
        // returns null when ad_json is absent or is not an object.
        this.html = json.optString("ad_html", null);
        this.baseUrl = json.optString("ad_base_url", null);
        this.adJson = json.optJSONObject("ad_json");
    }

    public AdInfo adInfo;
    public SignalInfo signalInfo;

    public AdResponse(AdInfo adInfo, JSONObject json, SignalInfo signalInfo) {
        this.root = json;
        this.html = json.optString("ad_html", null);
        this.baseUrl = json.optString("ad_base_url", null);
        this.adJson = json.optJSONObject("ad_json");
        this.adInfo = adInfo;
        this.signalInfo = signalInfo;
    }
}
