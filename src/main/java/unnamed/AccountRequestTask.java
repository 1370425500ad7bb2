/*
 * Account requests: kind 0 approves a TV pairing code, kind 1 saves the user's name.
 */
package unnamed;

import com.braravio.app.MovixApp;

import org.json.JSONObject;

/**
 * Background request: kind 0 posts the code to /tv/aprovar and returns Boolean.TRUE. Any other
 * kind posts the name to /eu/nome and returns the server reply.
 */
public final class AccountRequestTask implements BackgroundTask {
    public final int kind;
    public final String value;

    public AccountRequestTask(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object run() throws AppException {
        JSONObject body = new JSONObject();
        if (this.kind == 0) {
            ApiClient.put(body, "codigo", this.value);
            // The reply is discarded. Success means only that no AppException was thrown.
            MovixApp.instance.apiClient.request("POST", "/tv/aprovar", body);
        } else {
            ApiClient.put(body, "nome", this.value);
            return MovixApp.instance.apiClient.request("POST", "/eu/nome", body);
        }
        return Boolean.TRUE;
    }
}
