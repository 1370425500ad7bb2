/*
 * Reports a promotion event ("visto" or "clique") for the promotion id.
 */
package unnamed;

import com.braravio.app.MovixApp;

import org.json.JSONObject;

public final class TrackingRequest implements BackgroundTask {
    public final int kind;
    public final String promoId;
    public final String event;

    public TrackingRequest(int kind, String promoId, String event) {
        this.kind = kind;
        this.promoId = promoId;
        this.event = event;
    }

    @Override
    public final Object run() throws AppException {
        // Builds the body with id and evento and POSTs it to /divulgacao/evento through the shared
        // ApiClient.
        JSONObject body = new JSONObject();
        ApiClient.put(body, "id", this.promoId);
        ApiClient.put(body, "evento", this.event);
        // The response is not read, and an AppException from the request propagates to the caller;
        // otherwise run yields TRUE.
        MovixApp.instance.apiClient.request("POST", "/divulgacao/evento", body);
        return Boolean.TRUE;
    }
}
