// Stand-in for Play Services auth's GoogleSignInOptions: f parses stored options JSON (real zab).
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {
    public final JSONObject json;

    private GoogleSignInOptions(JSONObject json) {
        this.json = json;
    }

    public static GoogleSignInOptions f(String serialized) throws JSONException {
        return new GoogleSignInOptions(new JSONObject(serialized));
    }
}
