package unnamed;

import com.braravio.app.MovixApp;

import org.json.JSONObject;

/** One request to the backend with a fixed method, path and body; the reply is the result. */
public final class ApiRequestTask implements BackgroundTask {
    public final String method, path;
    public final JSONObject body;

    public ApiRequestTask(String method, String path, JSONObject body) {
        this.method = method;
        this.path = path;
        this.body = body;
    }

    @Override
    public Object run() throws AppException {
        return MovixApp.instance.apiClient.request(method, path, body);
    }
}
