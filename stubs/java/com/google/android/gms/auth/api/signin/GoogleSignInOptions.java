// Stand-in for Play Services auth's GoogleSignInOptions: f parses stored options JSON (real zab).
package com.google.android.gms.auth.api.signin;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInOptions {
    public static GoogleSignInOptions f(String serialized) throws JSONException {
        new JSONObject(serialized);
        return new GoogleSignInOptions();
    }
}
