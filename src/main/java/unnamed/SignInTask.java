/*
 * Sign-in requests: 20 asks for a TV pairing code, 21 polls the code in value, 23 signs in with
 * the Google ID token in value.
 */
package unnamed;

import android.os.Build;

import com.braravio.app.MovixApp;

import org.json.JSONObject;

public final class SignInTask implements BackgroundTask {
    public final String value;
    public final int kind;

    public SignInTask(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object run() throws AppException {
        JSONObject body = new JSONObject();
        switch (this.kind) {
            case 20:
                ApiClient.put(body, "nome", Build.MANUFACTURER + " " + Build.MODEL);
                return MovixApp.instance.apiClient.request("POST", "/tv/codigo", body);
            case 21:
                return MovixApp.instance.apiClient.request("GET", "/tv/codigo/" + ApiClient.encode(this.value), null);
            default:
                ApiClient.put(body, "idToken", this.value);
                return MovixApp.instance.apiClient.request("POST", "/auth/google", body);
        }
    }
}
