package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** Ads SDK native ad view: its asset views by key and its config and state as JSON. */
public class NativeAdViewImpl implements NativeAdContainer {
    public final Map<String, Object> assetViews = new HashMap<>();

    public JSONObject getConfigJson() {
        return new JSONObject();
    }

    public JSONObject getStateJson() {
        return new JSONObject();
    }

    public Map<String, Object> getAssetViewMap() {
        return assetViews;
    }
}
