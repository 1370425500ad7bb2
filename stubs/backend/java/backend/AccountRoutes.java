/*
 * Stand-in backend routes for start, sign-in, profiles and account (see stubs/README.md).
 */
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubBackend b) {
        b.route("GET", "/status", call -> {
            JSONObject status = new JSONObject(b.data.getJSONObject("status").toString());
            if (call.user != null && call.user.has("moedas")) status.put("moedas", call.user.get("moedas"));
            return status;
        });
        b.route("GET", "/perfis", call -> new JSONObject().put("perfis", StubBackend.array(b.requireUser(call), "perfis")));
        b.route("POST", "/auth/convidado", call -> {
            JSONObject user = new JSONObject().put("nome", "").put("admin", false).put("convidado", true)
                    .put("perfis", new JSONArray().put(new JSONObject().put("id", "p-convidado").put("principal", true)
                            .put("nome", "Convidado").put("cor", 0).put("infantil", false).put("avatar", "")));
            return new JSONObject().put("token", b.newSession(user)).put("usuario", user);
        });
    }
}
