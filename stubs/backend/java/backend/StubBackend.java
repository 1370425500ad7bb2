/*
 * Stand-in for the app's HTTP backend (not the real service): a small JSON server on 127.0.0.1
 * with in-memory state loaded from stubs/backend/data/*.json. Each area registers its routes in
 * its own *Routes class; stubs/README.md lists every path with the fields it sends.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubBackend {
    /** One request: path parameters come from the route's {name} parts. */
    public static final class Call {
        public String method, path;
        public final Map<String, String> query = new HashMap<>(), params = new HashMap<>();
        public JSONObject body = new JSONObject();
        public JSONObject user;
        public String token, profileId;
        public byte[] rawReply;
        public String rawType;
    }

    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by a handler to send {"erro": code, "mensagem": message} with the status. */
    public static final class Failure extends RuntimeException {
        final int status;
        final String code;

        public Failure(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    public final JSONObject data = new JSONObject();
    /** Signed-in users by token. */
    public final Map<String, JSONObject> sessions = new LinkedHashMap<>();
    /** Every request served, as "METHOD /path?query", in order. */
    public final List<String> log = new ArrayList<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public StubBackend(Path dataDir) throws IOException, JSONException {
        try (var files = Files.list(dataDir)) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                if (!file.toString().endsWith(".json")) continue;
                JSONObject part = new JSONObject(Files.readString(file));
                for (String key : (Iterable<String>) part::keys) data.put(key, part.get(key));
            }
        }
        AccountRoutes.register(this);
        ProfileRoutes.register(this);
        BrowseRoutes.register(this);
        PlaybackRoutes.register(this);
    }

    public void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    public int start(int port) throws IOException, JSONException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::serve);
        server.start();
        addresses(data);
        return server.getAddress().getPort();
    }

    /** Turns every path in the data ("/img/...", "/extras") into an address on this running server. */
    private void addresses(Object value) throws JSONException {
        if (value instanceof JSONObject o) {
            for (String key : (Iterable<String>) o::keys) {
                if (o.get(key) instanceof String s && s.startsWith("/")) o.put(key, baseUrl() + s);
                else addresses(o.get(key));
            }
        } else if (value instanceof JSONArray a) {
            for (int i = 0; i < a.length(); i++) addresses(a.get(i));
        }
    }

    /** http://127.0.0.1:<port> of the running server, for URLs the replies hand out. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** Creates a session for the user and returns its token. */
    public String newSession(JSONObject user) {
        String token = UUID.randomUUID().toString();
        synchronized (sessions) {
            sessions.put(token, user);
        }
        return token;
    }

    public JSONObject requireUser(Call call) {
        if (call.user == null) throw new Failure(401, "nao_autenticado", "Sua sessão expirou. Entre de novo.");
        return call.user;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        synchronized (log) {
            log.add(call.method + " " + call.path + (rawQuery == null ? "" : "?" + rawQuery));
        }
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                call.query.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        int status = 200;
        String reply;
        try {
            String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            if (!text.trim().isEmpty()) call.body = new JSONObject(text);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                call.token = auth.substring(7);
                synchronized (sessions) {
                    call.user = sessions.get(call.token);
                }
            }
            call.profileId = exchange.getRequestHeaders().getFirst("X-Perfil");
            Object result = dispatch(call);
            if (call.rawReply != null) {
                exchange.getResponseHeaders().set("Content-Type", call.rawType);
                exchange.sendResponseHeaders(200, call.rawReply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(call.rawReply);
                }
                return;
            }
            reply = result == null ? "{}" : result.toString();
        } catch (Failure f) {
            status = f.status;
            reply = error(f.code, f.getMessage());
        } catch (Exception e) {
            status = 500;
            reply = error("erro_interno", String.valueOf(e));
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(Call call) throws Exception {
        // While the app is switched off (status.ativo false) only /status and admins are served.
        JSONObject status = data.getJSONObject("status");
        if (!status.optBoolean("ativo", true) && !call.path.equals("/status") && (call.user == null || !call.user.optBoolean("admin")))
            throw new Failure(403, "app_desativado", status.optString("mensagem"));
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(call.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method.equals(call.method)) continue;
            for (int i = 0; i < route.names.size(); i++) {
                call.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            synchronized (this) {
                return route.handler.handle(call);
            }
        }
        throw pathKnown ? new Failure(405, "metodo", "Método não permitido.") : new Failure(404, "nao_encontrado", "Não encontrado.");
    }

    private static String error(String code, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("erro", code);
            json.put("mensagem", message);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public static JSONArray array(JSONObject json, String key) {
        JSONArray a = json.optJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    /** Runs the stand-in backend alone: java ... backend.StubBackend [port] [dataDir]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        Path dir = Paths.get(args.length > 1 ? args[1] : "stubs/backend/data");
        System.out.println("stand-in backend on 127.0.0.1:" + new StubBackend(dir).start(port));
    }
}
