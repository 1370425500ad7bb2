/*
 * Sends JSON requests to the backend and builds request bodies. request() opens one connection per
 * call. It adds the saved token from the SharedPreferences in state.target and the current profile
 * id, writes an optional body, and reads the normal or the error stream depending on the status.
 * Network errors and malformed JSON both surface as AppException, so callers catch one type.
 * reportEvent and the static put helpers never let JSONException escape.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 2: the app's HTTP client. request() blocks on the calling worker thread, sends the stored
 * token and chosen profile with each call and turns error replies ({"erro", "mensagem"}) into
 * AppException. The backend's address is the setting "movix.api" (the stand-in backend in stubs/
 * listens on 127.0.0.1:8787 by default).
 */
public final class ApiClient {
    /**
     * Read once when the class loads; changing it later affects only the URLs built afterwards.
     */
    public static String baseUrl = System.getProperty("movix.api", "http://127.0.0.1:8787");

    public final int kind;
    public final MultiTypeHandler state;

    public ApiClient(MultiTypeHandler state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /** Kind 16: ProcessLifecycle's activity-initialization listener; it carries no client state. */
    public ApiClient(ProcessLifecycle owner, int kind) {
        this((MultiTypeHandler) null, kind);
    }

    public JSONObject request(String method, String path, JSONObject body) throws AppException {
        // state.target must be the SharedPreferences holding "token".
        SharedPreferences prefs = (SharedPreferences) state.target;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
            connection.setRequestMethod(method);
            // 15 s to connect and 30 s per read; a timeout is an IOException and so ends as the
            // status-0 AppException below.
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(30_000);
            connection.setRequestProperty("Accept", "application/json");
            String token = prefs.getString("token", null);
            if (token != null) connection.setRequestProperty("Authorization", "Bearer " + token);
            String profileId = state.getProfileId();
            // An empty profile id means the X-Perfil header is left off.
            if (!profileId.isEmpty()) connection.setRequestProperty("X-Perfil", profileId);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // Closing the stream here ensures the body is fully written before
                // getResponseCode() sends the request.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // From 400 up, the body comes from the error stream, which may be null; readAll turns
            // that into "".
            String text = readAll(status >= 400 ? connection.getErrorStream() : connection.getInputStream());
            // An empty reply becomes {}, so an error with no body still gets the default message
            // below.
            JSONObject reply = text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
            if (status < 200 || status > 299) {
                // Example: 404 with {"mensagem":"x"} gives AppException(404, null, "x"); 404 with
                // an empty body gives "Erro 404. Tente de novo.". isNull is true both when "erro"
                // is absent and when it is JSON null.
                throw new AppException(status, reply.isNull("erro") ? null : reply.optString("erro"),
                        reply.optString("mensagem", "Erro " + status + ". Tente de novo."));
            }
            return reply;
        } catch (IOException | JSONException e) {
            AppException error = new AppException(0, null, "Sem conexão com o servidor. Verifique a internet e tente de novo.");
            error.initCause(e);
            throw error;
        } finally {
            // Runs on success and on every failure, releasing the connection.
            if (connection != null) connection.disconnect();
        }
    }

    /** Posts an app event (a playback failure, a crash report) and waits for the reply. */
    public void reportEvent(String type, String message, JSONObject payload) throws AppException {
        JSONObject body = new JSONObject();
        put(body, "tipo", type);
        put(body, "mensagem", message);
        if (payload != null) {
            try {
                // A payload that cannot be added is skipped, and the event is still posted without
                // "dados".
                body.put("dados", payload);
            } catch (JSONException ignored) {
            }
        }
        request("POST", "/eventos", body);
    }

    public static String encode(String value) {
        // Form encoding: spaces become "+", and non-ASCII characters become UTF-8 percent escapes.
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    public static void put(JSONObject json, String key, Object value) {
        try {
            // A put that JSONObject rejects leaves the key out silently.
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public static void putString(JSONObject json, String key, String value) {
        put(json, key, value);
    }

    public static JSONObject buildProfileBody(String name, int color, String avatar, boolean kids) {
        JSONObject body = new JSONObject();
        put(body, "nome", name);
        put(body, "cor", color);
        put(body, "avatar", avatar);
        put(body, "infantil", kids);
        return body;
    }

    /**
     * Reads until end of stream in 8 KB chunks and decodes as UTF-8 whatever charset the server
     * declares. The stream is closed even on failure.
     */
    private static String readAll(InputStream in) throws IOException {
        if (in == null) return "";
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
