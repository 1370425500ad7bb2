/*
 * Stand-in backend routes for the account screens: account info, name, delete, sign-out, devices,
 * profiles, avatars, history, coins, promotions and support (see stubs/README.md).
 */
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the profile, account, device, avatar, history, coin, promotion and support routes on a
 * StubBackend, with handlers that read and change the shared in-memory user JSON objects in place,
 * so later requests see each change. Most handlers get the caller from requireUser, and those that
 * go through account also refuse users flagged "convidado" with a 403. Errors are thrown as
 * StubBackend.Failure, which the server turns into a status and an error body. Profile edits pass
 * through fill, which trims the name, clamps "cor" to 0..5 and resolves an avatar id to its URL by
 * scanning the "avatares" categories. history merges the "progresso" keys and then the "historico"
 * ids, dropping repeats and keeping the first order seen.
 */
final class ProfileRoutes {
    /** A 1x1 PNG of one colour picked from the file name, served for every avatar and title image. */
    static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.6f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private ProfileRoutes() {
    }

    static String now() {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return iso.format(new Date());
    }

    static JSONObject account(StubBackend b, StubBackend.Call call) throws JSONException {
        JSONObject user = b.requireUser(call);
        if (user.optBoolean("convidado"))
            throw new StubBackend.Failure(403, "conta_necessaria", "Crie sua conta grátis para usar esta opção.");
        return user;
    }

    static String avatarUrl(StubBackend b, String id) throws JSONException {
        if (id == null || id.isEmpty()) return null;
        JSONArray categories = StubBackend.array(b.data.optJSONObject("avatares") == null ? new JSONObject() : b.data.getJSONObject("avatares"), "categorias");
        for (int i = 0; i < categories.length(); i++) {
            JSONArray items = StubBackend.array(categories.getJSONObject(i), "itens");
            for (int j = 0; j < items.length(); j++) {
                if (id.equals(items.getJSONObject(j).optString("id"))) return items.getJSONObject(j).optString("url");
            }
        }
        return null;
    }

    static JSONObject profile(JSONObject user, String id) throws JSONException {
        JSONArray profiles = StubBackend.array(user, "perfis");
        for (int i = 0; i < profiles.length(); i++) {
            if (id.equals(profiles.getJSONObject(i).optString("id"))) return profiles.getJSONObject(i);
        }
        throw new StubBackend.Failure(404, "perfil_nao_encontrado", "Perfil não encontrado.");
    }

    static void fill(StubBackend b, JSONObject profile, JSONObject body) throws JSONException {
        String name = body.has("nome") ? body.optString("nome").trim() : profile.optString("nome");
        if (name.isEmpty()) throw new StubBackend.Failure(400, "nome_invalido", "Digite um nome para o perfil.");
        profile.put("nome", name);
        if (body.has("cor")) profile.put("cor", Math.max(0, Math.min(5, body.optInt("cor"))));
        if (body.has("infantil")) profile.put("infantil", body.optBoolean("infantil"));
        if (body.has("avatar")) {
            String avatar = body.isNull("avatar") ? "" : body.optString("avatar");
            profile.put("avatar", avatar);
            profile.put("avatarUrl", avatarUrl(b, avatar) == null ? JSONObject.NULL : avatarUrl(b, avatar));
        }
    }

    /** Watched titles: the ids in the user's "historico" and the titles with playback progress. */
    static JSONArray history(StubBackend b, JSONObject user) throws JSONException {
        java.util.LinkedHashSet<String> ids = new java.util.LinkedHashSet<>();
        JSONObject progress = user.optJSONObject("progresso");
        if (progress != null) {
            for (java.util.Iterator<String> it = progress.keys(); it.hasNext(); ) ids.add(it.next());
        }
        JSONArray seen = StubBackend.array(user, "historico");
        for (int i = 0; i < seen.length(); i++) ids.add(seen.getString(i));
        JSONArray items = new JSONArray();
        for (String id : ids) {
            JSONObject title = BrowseRoutes.title(b, id);
            if (title != null) items.put(BrowseRoutes.item(title));
        }
        return items;
    }

    static JSONObject list(String key, JSONArray items) throws JSONException {
        return new JSONObject().put(key, items);
    }

    static void register(StubBackend b) {
        b.route("GET", "/eu", call -> {
            JSONObject user = b.requireUser(call);
            return new JSONObject().put("email", user.optString("email", "")).put("nome", user.optString("nome", ""))
                    .put("admin", user.optBoolean("admin")).put("google", !user.isNull("google") && user.has("google"))
                    .put("apoiadorAte", user.has("apoiadorAte") ? user.get("apoiadorAte") : JSONObject.NULL)
                    .put("aparelhos", Math.max(1, StubBackend.array(user, "aparelhos").length()))
                    .put("assistidos", history(b, user).length())
                    .put("temSenha", user.has("senha")).put("ofertaApoio", user.optBoolean("ofertaApoio", true));
        });
        b.route("POST", "/eu/nome", call -> {
            JSONObject user = account(b, call);
            String name = call.body.optString("nome").trim();
            if (name.length() < 2) throw new StubBackend.Failure(400, "nome_invalido", "Pelo menos 2 letras.");
            user.put("nome", name);
            return new JSONObject();
        });
        b.route("POST", "/eu/excluir", call -> {
            JSONObject user = account(b, call);
            if (user.has("senha") ? !user.optString("senha").equals(call.body.optString("senha"))
                    : !"EXCLUIR".equals(call.body.optString("confirmacao")))
                throw new StubBackend.Failure(400, "confirmacao_invalida", user.has("senha") ? "Senha incorreta." : "Digite EXCLUIR para confirmar.");
            JSONArray users = StubBackend.array(b.data, "usuarios");
            for (int i = users.length() - 1; i >= 0; i--) {
                if (users.get(i) == user) users.remove(i);
            }
            synchronized (b.sessions) {
                b.sessions.values().removeIf(u -> u == user);
            }
            return new JSONObject();
        });
        b.route("POST", "/auth/sair", call -> {
            JSONObject user = b.requireUser(call);
            if ("1".equals(call.query.get("todos"))) {
                synchronized (b.sessions) {
                    b.sessions.values().removeIf(u -> u == user);
                }
                user.put("aparelhos", new JSONArray());
            } else {
                synchronized (b.sessions) {
                    b.sessions.remove(call.token);
                }
            }
            return new JSONObject();
        });

        b.route("GET", "/aparelhos", call -> list("aparelhos", StubBackend.array(b.requireUser(call), "aparelhos")));
        b.route("POST", "/aparelho", call -> {
            JSONObject user = b.requireUser(call);
            JSONArray devices = StubBackend.array(user, "aparelhos");
            JSONObject device = null;
            for (int i = 0; i < devices.length(); i++) {
                if (call.body.optString("instalacao").equals(devices.getJSONObject(i).optString("instalacao"))) device = devices.getJSONObject(i);
            }
            if (device == null) devices.put(device = new JSONObject().put("instalacao", call.body.optString("instalacao")));
            device.put("tipo", call.body.optString("tipo")).put("nome", call.body.optString("nome")).put("ultimoAcesso", now());
            user.put("aparelhos", devices);
            return new JSONObject();
        });

        b.route("POST", "/perfis", call -> {
            JSONObject user = account(b, call);
            JSONArray profiles = StubBackend.array(user, "perfis");
            if (profiles.length() >= 5) throw new StubBackend.Failure(400, "limite_perfis", "Você já tem 5 perfis.");
            JSONObject profile = new JSONObject().put("id", "p-" + UUID.randomUUID().toString().substring(0, 8))
                    .put("principal", false).put("cor", 0).put("infantil", false).put("avatar", "");
            fill(b, profile, call.body);
            user.put("perfis", profiles.put(profile));
            return profile;
        });
        b.route("POST", "/perfis/principal", call -> {
            JSONArray profiles = StubBackend.array(b.requireUser(call), "perfis");
            for (int i = 0; i < profiles.length(); i++) {
                JSONObject profile = profiles.getJSONObject(i);
                if (profile.optBoolean("principal")) fill(b, profile, new JSONObject().put("avatar", call.body.opt("avatar")));
            }
            return new JSONObject();
        });
        b.route("POST", "/perfis/{id}", call -> {
            fill(b, profile(b.requireUser(call), call.params.get("id")), call.body);
            return new JSONObject();
        });
        b.route("DELETE", "/perfis/{id}", call -> {
            JSONObject user = account(b, call);
            JSONObject profile = profile(user, call.params.get("id"));
            if (profile.optBoolean("principal"))
                throw new StubBackend.Failure(400, "perfil_principal", "O perfil principal não pode ser apagado.");
            JSONArray profiles = StubBackend.array(user, "perfis");
            for (int i = profiles.length() - 1; i >= 0; i--) {
                if (profiles.get(i) == profile) profiles.remove(i);
            }
            return new JSONObject();
        });

        b.route("GET", "/avatares", call -> {
            boolean kids = "1".equals(call.query.get("infantil"));
            JSONArray categories = new JSONArray();
            JSONArray all = StubBackend.array(b.data.getJSONObject("avatares"), "categorias");
            for (int i = 0; i < all.length(); i++) {
                JSONObject category = all.getJSONObject(i);
                if (!kids || category.optBoolean("infantil")) categories.put(category);
            }
            return list("categorias", categories);
        });
        b.route("GET", "/img/avatar/{arquivo}", call -> {
            call.rawReply = png(call.params.get("arquivo"));
            call.rawType = "image/png";
            return null;
        });

        b.route("GET", "/historico", call -> list("itens", history(b, b.requireUser(call))));
        b.route("DELETE", "/historico", call -> {
            b.requireUser(call).put("historico", new JSONArray()).remove("progresso");
            return new JSONObject();
        });

        b.route("POST", "/moedas/ingresso", call -> {
            JSONObject user = account(b, call);
            if (!user.has("moedas")) throw new StubBackend.Failure(403, "sem_moedas", "As moedas não estão disponíveis na sua conta.");
            return new JSONObject().put("url", b.baseUrl() + "/moedas/painel?ingresso=" + UUID.randomUUID());
        });
        b.route("POST", "/divulgacao/evento", call -> {
            b.data.put("eventosDivulgacao", StubBackend.array(b.data, "eventosDivulgacao")
                    .put(new JSONObject().put("id", call.body.optString("id")).put("evento", call.body.optString("evento"))));
            return new JSONObject();
        });
        b.route("GET", "/suporte", call -> list("conversas", StubBackend.array(b.requireUser(call), "conversas")));
    }
}
