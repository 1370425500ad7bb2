/*
 * Writes a list of strings into a request payload and picks the target and key by type. Type 0
 * writes ad_types into the params bundle, and writeToBundle also writes it into extras. Type 1
 * writes android_permissions into params. Any other type joins the values with commas into a JSON
 * object.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExperimentIdWriter implements PayloadWriter {
    public final int type;
    public final ArrayList values;

    public ExperimentIdWriter(int type, ArrayList values) {
        this.type = type;
        this.values = values;
    }

    private final void ignore(Object obj) {
    }

    private final void discard(Object obj) {
    }

    @Override // unnamed.PayloadWriter
    public final void writeToTarget(Object target) {
        switch (this.type) {
            // For types 0 and 1 the target must be a RequestBundles, and for any other type a
            // JSONObject; otherwise the cast throws ClassCastException.
            case 0:
                ((RequestBundles) target).params.putStringArrayList("ad_types", this.values);
                return;
            case 1:
                CheckUtils.putList(((RequestBundles) target).params, "android_permissions", this.values);
                return;
            default:
                JSONObject json = (JSONObject) target;
                try {
                    // Values a, b and c become "a,b,c". A JSONException is logged and not
                    // rethrown, so the object is left without the entry.
                    json.put("", TextUtils.join(",", this.values));
                    return;
                } catch (JSONException unused) {
                    Logger.warn("Failed putting experiment ids.");
                    return;
                }
        }
    }

    @Override // unnamed.PayloadWriter
    public final void writeToBundle(Object target) {
        switch (this.type) {
            case 0:
                ((RequestBundles) target).extras.putStringArrayList("ad_types", this.values);
                return;
            // Only type 0 writes to extras. Other types leave the target unchanged.
            default:
                return;
        }
    }
}
