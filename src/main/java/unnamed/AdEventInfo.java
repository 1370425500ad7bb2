package unnamed;

import android.os.Bundle;

/* Ads SDK status/error value: a status object for ad events, and the code, message and domain of a failed load. */
public class AdEventInfo {
    public int code;
    public Object message;
    public Object domain;
    public Object status;

    public Object getStatus() {
        return status;
    }

    public Bundle toErrorParcel() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("message", (String) message);
        bundle.putString("domain", (String) domain);
        return bundle;
    }
}
