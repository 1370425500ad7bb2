package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExperimentIdWriter implements PayloadWriter {
    public final int type;
    public final ArrayList values;

    public ExperimentIdWriter(int type, ArrayList arrayList) {
        this.type = type;
        this.values = arrayList;
    }

    private final void ignore(Object obj) {
    }

    private final void discard(Object obj) {
    }

    @Override // unnamed.PayloadWriter
    public final void writeToTarget(Object obj) {
        int i = this.type;
        ArrayList arrayList = this.values;
        switch (i) {
            case 0:
                ((RequestBundles) obj).params.putStringArrayList("ad_types", arrayList);
                return;
            case 1:
                CheckUtils.putList(((RequestBundles) obj).params, "android_permissions", arrayList);
                return;
            default:
                JSONObject json = (JSONObject) obj;
                try {
                    json.put("", TextUtils.join(",", arrayList));
                    return;
                } catch (JSONException unused) {
                    Logger.warn("Failed putting experiment ids.");
                    return;
                }
        }
    }

    @Override // unnamed.PayloadWriter
    public final void writeToBundle(Object obj) {
        int i = this.type;
        ArrayList arrayList = this.values;
        switch (i) {
            case 0:
                ((RequestBundles) obj).extras.putStringArrayList("ad_types", arrayList);
                return;
            default:
                return;
        }
    }
}
