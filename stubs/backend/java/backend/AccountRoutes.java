/*
 * Stand-in backend routes for start, sign-in, profiles and account (see stubs/README.md).
 */
package backend;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubBackend b) {
        b.route("GET", "/status", call -> {
            JSONObject status = new JSONObject(b.data.getJSONObject("status").toString());
            if (status.optBoolean("ativo", true)) status.remove("mensagem");
            JSONObject access = (JSONObject) status.remove("acesso");
            if (access != null && Boolean.TRUE.equals(access.remove("ativo"))) status.put("acesso", access);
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
        b.route("POST", "/auth/google", call -> {
            // Sign-in here accepts only an idToken of the form standin.<google value of the status
            // entry>.<account key> and checks no signature; a real Google ID token is a signed JWT
            // whose first part is never standin, so it is always rejected with 401 here.
            String[] parts = call.body.optString("idToken").split("\\.", 3);
            if (parts.length != 3 || !parts[0].equals("standin") || !parts[1].equals(b.data.getJSONObject("status").optString("google")))
                throw new StubBackend.Failure(401, "token_invalido", "Não foi possível entrar com o Google. Tente de novo.");
            JSONArray users = StubBackend.array(b.data, "usuarios");
            JSONObject user = null;
            for (int i = 0; i < users.length(); i++) {
                if (parts[2].equals(users.getJSONObject(i).optString("google"))) user = users.getJSONObject(i);
            }
            if (user == null) {
                user = new JSONObject().put("email", parts[2] + "@gmail.com").put("nome", "Usuário Google").put("admin", false)
                        .put("convidado", false).put("google", parts[2])
                        .put("perfis", new JSONArray().put(new JSONObject().put("id", "p-" + parts[2]).put("principal", true)
                                .put("nome", "Usuário Google").put("cor", 0).put("infantil", false).put("avatar", "")));
                b.data.put("usuarios", users.put(user));
            }
            return new JSONObject().put("token", b.newSession(user)).put("usuario", user);
        });

        // TV pairing: the TV asks for a code, shows it and polls; a signed-in phone approves it.
        Map<String, JSONObject> codes = new HashMap<>();
        Random random = new Random();
        b.route("POST", "/tv/codigo", call -> {
            String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) code.append(alphabet.charAt(random.nextInt(alphabet.length())));
            codes.put(code.toString(), new JSONObject().put("estado", "pendente").put("nome", call.body.optString("nome"))
                    .put("expira", System.currentTimeMillis() + 10 * 60_000L));
            return new JSONObject().put("codigo", code.toString()).put("intervalo", 3000);
        });
        b.route("GET", "/tv/codigo/{codigo}", call -> {
            JSONObject pairing = codes.get(call.params.get("codigo"));
            if (pairing == null || pairing.getLong("expira") < System.currentTimeMillis()) {
                codes.remove(call.params.get("codigo"));
                return new JSONObject().put("estado", "expirado");
            }
            if (!pairing.has("usuario")) return new JSONObject().put("estado", "pendente");
            codes.remove(call.params.get("codigo"));
            JSONObject user = pairing.getJSONObject("usuario");
            return new JSONObject().put("estado", "aprovado").put("token", b.newSession(user)).put("usuario", user);
        });
        b.route("POST", "/tv/aprovar", call -> {
            JSONObject user = b.requireUser(call);
            if (user.optBoolean("convidado"))
                throw new StubBackend.Failure(403, "conta_necessaria", "Crie sua conta grátis para conectar uma TV.");
            String code = call.body.optString("codigo").trim().toUpperCase();
            JSONObject pairing = codes.get(code);
            if (pairing == null || pairing.getLong("expira") < System.currentTimeMillis() || pairing.has("usuario"))
                throw new StubBackend.Failure(404, "codigo_invalido", "Código inválido ou expirado. Confira o código na TV.");
            pairing.put("usuario", user);
            return new JSONObject();
        });

        b.route("POST", "/eventos", call -> {
            b.data.put("eventos", StubBackend.array(b.data, "eventos").put(call.body));
            return new JSONObject();
        });
    }
}
