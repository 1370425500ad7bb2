/*
 * JSON helper: a string field, or null when the key is absent or JSON null.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonFields {
    public static String readString(String key, JSONObject json) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
