/*
 * Stand-in backend routes for browsing: home rows, catalog, collections, genres, search, title
 * details, my list, rating, reports, watched marks, comments and title requests (see stubs/README.md).
 * Titles, collections, comments and requestable titles come from data/browse.json; a user's list,
 * ratings, progress and requests live on the session's user object.
 */
package backend;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BrowseRoutes {
    static final int PAGE_SIZE = 8;
    static final int COMMENTS_PAGE_SIZE = 10;

    private BrowseRoutes() {
    }

    static void register(StubBackend b) {
        b.route("GET", "/img/titulos/{arquivo}", call -> {
            call.rawReply = ProfileRoutes.png(call.params.get("arquivo"));
            call.rawType = "image/png";
            return null;
        });
        b.route("GET", "/inicio", call -> {
            List<JSONObject> all = titles(b);
            List<JSONObject> popular = sorted(all, "populares");
            JSONArray sections = new JSONArray()
                    .put(section("Em alta", popular.subList(0, Math.min(12, popular.size()))))
                    .put(section("Adicionados recentemente", sorted(all, "adicionados").subList(0, Math.min(12, all.size()))))
                    .put(section("Animes", filter(popular, "serie", null)))
                    .put(section("Filmes", filter(popular, "filme", null)));
            JSONArray collections = StubBackend.array(b.data, "colecoes");
            for (int i = 0; i < collections.length(); i++) {
                JSONObject c = collections.getJSONObject(i);
                sections.put(section(c.getString("nome"), collectionTitles(b, c)).put("colecao", c.getString("id")));
            }
            return new JSONObject()
                    .put("destaques", items(popular.subList(0, Math.min(5, popular.size()))))
                    .put("emAlta", items(popular.subList(0, Math.min(12, popular.size()))))
                    .put("secoes", sections)
                    .put("avisos", StubBackend.array(b.data, "avisos"));
        });
        b.route("GET", "/generos", call -> {
            TreeSet<String> names = new TreeSet<>();
            for (JSONObject t : filter(titles(b), call.query.get("tipo"), null)) {
                JSONArray genres = StubBackend.array(t, "genres");
                for (int i = 0; i < genres.length(); i++) names.add(genres.getString(i));
            }
            JSONArray list = new JSONArray();
            for (String name : names) list.put(new JSONObject().put("nome", name));
            return new JSONObject().put("generos", list);
        });
        b.route("GET", "/catalogo", call -> page(
                sorted(filter(titles(b), call.query.get("tipo"), call.query.get("genero")), call.query.get("ordem")), call));
        b.route("GET", "/colecoes/{id}", call -> {
            JSONObject collection = find(StubBackend.array(b.data, "colecoes"), call.params.get("id"));
            if (collection == null) throw new StubBackend.Failure(404, "nao_encontrado", "Coleção não encontrada.");
            return page(sorted(collectionTitles(b, collection), call.query.get("ordem")), call).put("nome", collection.getString("nome"));
        });
        b.route("GET", "/busca", call -> {
            String q = fold(call.query.getOrDefault("q", ""));
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject t : sorted(titles(b), "populares")) {
                if (!q.isEmpty() && (fold(t.optString("title")).contains(q) || fold(t.optString("originalTitle")).contains(q))) hits.add(t);
            }
            return new JSONObject().put("itens", items(hits));
        });
        b.route("GET", "/titulos/{id}", call -> details(b, call));
        b.route("GET", "/minha-lista", call -> {
            JSONArray ids = StubBackend.array(b.requireUser(call), "minhaLista");
            List<JSONObject> list = new ArrayList<>();
            for (int i = 0; i < ids.length(); i++) {
                JSONObject t = title(b, ids.getString(i));
                if (t != null) list.add(t);
            }
            return new JSONObject().put("itens", items(list));
        });
        b.route("POST", "/minha-lista", call -> {
            JSONObject user = b.requireUser(call);
            String id = call.body.optString("id");
            if (title(b, id) == null) throw new StubBackend.Failure(404, "nao_encontrado", "Título não encontrado.");
            JSONArray ids = StubBackend.array(user, "minhaLista");
            if (indexOf(ids, id) < 0) ids.put(id);
            user.put("minhaLista", ids);
            return new JSONObject().put("ok", true);
        });
        b.route("DELETE", "/minha-lista/{id}", call -> {
            JSONObject user = b.requireUser(call);
            JSONArray ids = StubBackend.array(user, "minhaLista");
            int at = indexOf(ids, call.params.get("id"));
            if (at >= 0) ids.remove(at);
            user.put("minhaLista", ids);
            return new JSONObject().put("ok", true);
        });
        b.route("POST", "/titulos/{id}/avaliacao", call -> {
            JSONObject user = ProfileRoutes.account(b, call);
            JSONObject ratings = user.optJSONObject("avaliacoes");
            if (ratings == null) user.put("avaliacoes", ratings = new JSONObject());
            int value = Integer.signum(call.body.optInt("valor", 0));
            if (value == 0) ratings.remove(call.params.get("id"));
            else ratings.put(call.params.get("id"), value);
            return new JSONObject().put("ok", true);
        });
        b.route("POST", "/titulos/{id}/progresso", call -> {
            JSONObject user = b.requireUser(call);
            String episode = call.body.optString("episodio", call.params.get("id"));
            JSONObject progress = progressOf(user, call.params.get("id"), true);
            if (call.body.optBoolean("concluido")) {
                JSONObject title = title(b, call.params.get("id"));
                double duration = title == null ? 0 : title.optInt("durationMinutes") * 60.0;
                progress.put(episode, new JSONObject().put("duracao", duration).put("posicao", duration).put("concluido", true));
            } else {
                progress.remove(episode);
            }
            return new JSONObject().put("ok", true);
        });
        b.route("GET", "/reportar", call -> new JSONObject().put("motivos", StubBackend.array(b.data, "motivosReporte")));
        b.route("POST", "/reportar", call -> {
            ProfileRoutes.account(b, call);
            if (title(b, call.body.optString("titulo")) == null) throw new StubBackend.Failure(404, "nao_encontrado", "Título não encontrado.");
            JSONArray reports = StubBackend.array(b.data, "reportes");
            reports.put(new JSONObject(call.body.toString()).put("em", ProfileRoutes.now()));
            b.data.put("reportes", reports);
            return new JSONObject().put("ok", true);
        });
        b.route("GET", "/titulos/{id}/comentarios", call -> comments(b, call));
        b.route("POST", "/titulos/{id}/comentarios", call -> {
            JSONObject user = b.requireUser(call);
            if (user.optBoolean("convidado"))
                throw new StubBackend.Failure(403, "conta_necessaria", "Crie sua conta grátis (ou entre) para comentar.");
            if (title(b, call.params.get("id")) == null) throw new StubBackend.Failure(404, "nao_encontrado", "Título não encontrado.");
            String text = call.body.optString("texto", "").trim();
            if (text.length() < 2) throw new StubBackend.Failure(400, "texto_curto", "Escreva pelo menos 2 letras.");
            String parent = call.body.isNull("parentId") ? null : call.body.optString("parentId", null);
            JSONArray all = StubBackend.array(b.data, "comentarios");
            if (parent != null && find(all, parent) == null) throw new StubBackend.Failure(404, "nao_encontrado", "Comentário não encontrado.");
            JSONObject profile = profile(user, call.profileId);
            JSONObject comment = new JSONObject()
                    .put("id", "cm" + (all.length() + 1) + "-" + System.nanoTime() % 100000)
                    .put("titulo", call.params.get("id"))
                    .put("parentId", parent == null ? JSONObject.NULL : parent)
                    .put("autor", profile != null ? profile.optString("nome") : user.optString("nome"))
                    .put("avatar", JSONObject.NULL)
                    .put("cor", profile != null ? profile.optInt("cor") : 0)
                    .put("criador", user.optBoolean("admin"))
                    .put("selo", JSONObject.NULL)
                    .put("criadoEm", System.currentTimeMillis())
                    .put("spoiler", call.body.optBoolean("spoiler"))
                    .put("texto", text)
                    .put("curtidas", 0)
                    .put("curtidoPor", new JSONArray());
            all.put(comment);
            b.data.put("comentarios", all);
            return new JSONObject().put("comentario", commentReply(comment, userKey(call)));
        });
        b.route("POST", "/comentarios/{id}/curtir", call -> {
            b.requireUser(call);
            JSONObject comment = find(StubBackend.array(b.data, "comentarios"), call.params.get("id"));
            if (comment == null) throw new StubBackend.Failure(404, "nao_encontrado", "Comentário não encontrado.");
            JSONArray likedBy = StubBackend.array(comment, "curtidoPor");
            int at = indexOf(likedBy, userKey(call));
            boolean like = call.body.optBoolean("curtir", true);
            if (like && at < 0) {
                likedBy.put(userKey(call));
                comment.put("curtidas", comment.optInt("curtidas") + 1);
            } else if (!like && at >= 0) {
                likedBy.remove(at);
                comment.put("curtidas", Math.max(0, comment.optInt("curtidas") - 1));
            }
            comment.put("curtidoPor", likedBy);
            return new JSONObject().put("curtidas", comment.optInt("curtidas"));
        });
        b.route("POST", "/comentarios/{id}/denunciar", call -> {
            b.requireUser(call);
            JSONObject comment = find(StubBackend.array(b.data, "comentarios"), call.params.get("id"));
            if (comment == null) throw new StubBackend.Failure(404, "nao_encontrado", "Comentário não encontrado.");
            JSONArray reports = StubBackend.array(comment, "denuncias");
            comment.put("denuncias", reports.put(call.body.optString("motivo")));
            return new JSONObject().put("ok", true);
        });
        b.route("GET", "/pedidos", call -> {
            JSONObject user = b.requireUser(call);
            JSONObject reply = quota(b, user);
            JSONArray mine = StubBackend.array(user, "pedidos");
            JSONArray list = new JSONArray();
            for (int i = mine.length() - 1; i >= 0; i--) list.put(requestItem(b, mine.getJSONObject(i), user));
            return reply.put("itens", list);
        });
        b.route("GET", "/pedidos/busca", call -> {
            JSONObject user = b.requireUser(call);
            String q = fold(call.query.getOrDefault("q", ""));
            JSONArray list = new JSONArray();
            for (JSONObject t : sorted(titles(b), "populares")) {
                if (!q.isEmpty() && fold(t.optString("title")).contains(q)) {
                    list.put(new JSONObject().put("id", t.getString("id")).put("titulo", t.getString("title"))
                            .put("ano", Integer.parseInt(t.getString("releaseDate").substring(0, 4))).put("tipo", t.getString("tipo"))
                            .put("sinopse", t.optString("synopsis")).put("poster", t.opt("posterUrl"))
                            .put("situacao", "disponivel").put("abrir", t.getString("id")));
                }
            }
            JSONArray requestable = StubBackend.array(b.data, "pedidosCatalogo");
            for (int i = 0; i < requestable.length(); i++) {
                JSONObject r = requestable.getJSONObject(i);
                if (!q.isEmpty() && fold(r.optString("titulo")).contains(q)) list.put(requestItem(b, r, user));
            }
            return new JSONObject().put("itens", list).put("restantes", quota(b, user).getInt("restantes"));
        });
        b.route("POST", "/pedidos", call -> {
            JSONObject user = ProfileRoutes.account(b, call);
            JSONObject rules = b.data.getJSONObject("pedidosRegras");
            JSONObject quota = quota(b, user);
            if (quota.getInt("restantes") <= 0)
                throw new StubBackend.Failure(429, "limite_pedidos", "Você já usou seus pedidos deste período.");
            JSONObject item = find(StubBackend.array(b.data, "pedidosCatalogo"), call.body.optString("id"));
            if (item == null) throw new StubBackend.Failure(404, "nao_encontrado", "Título não encontrado para pedido.");
            if ("recusado".equals(item.optString("situacao")))
                throw new StubBackend.Failure(409, "recusado", "Este título não está disponível para pedido.");
            JSONArray mine = StubBackend.array(user, "pedidos");
            if (find(mine, item.getString("id")) == null) {
                mine.put(new JSONObject().put("id", item.getString("id")).put("em", System.currentTimeMillis()));
                user.put("pedidos", mine);
            }
            return new JSONObject().put("restantes", quota(b, user).getInt("restantes")).put("periodoDias", rules.getInt("periodoDias"));
        });
    }

    /** Every title of the catalog. */
    static List<JSONObject> titles(StubBackend b) throws JSONException {
        JSONArray all = StubBackend.array(b.data, "titulos");
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) list.add(all.getJSONObject(i));
        return list;
    }

    /** The title with this id, or null. */
    static JSONObject title(StubBackend b, String id) throws JSONException {
        return find(StubBackend.array(b.data, "titulos"), id);
    }

    /** The episodes of a series, built from its "temporadas" ({numero, episodios}); empty for a movie. */
    static JSONArray episodes(JSONObject title) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray seasons = StubBackend.array(title, "temporadas");
        for (int s = 0; s < seasons.length(); s++) {
            JSONObject season = seasons.getJSONObject(s);
            int number = season.getInt("numero"), count = season.getInt("episodios");
            for (int e = 1; e <= count; e++) {
                boolean isNew = title.optBoolean("novos") && s == seasons.length() - 1 && e > count - 2;
                list.put(new JSONObject()
                        .put("id", title.getString("id") + "-t" + number + "e" + e)
                        .put("season", number).put("number", e)
                        .put("title", number == 0 ? "Especial " + e : "Episódio " + e)
                        .put("synopsis", "No episódio " + e + (number > 0 ? " da temporada " + number : " especial")
                                + " de " + title.getString("title") + ", os heróis enfrentam um novo desafio que testa a amizade, a coragem"
                                + " e tudo o que aprenderam até aqui. Nada será como antes depois deste encontro.")
                        .put("durationMinutes", title.optInt("durationMinutes", 24))
                        .put("imageUrl", title.opt("backdropUrl"))
                        .put("audios", title.optJSONArray("audios"))
                        .put("new", isNew));
            }
        }
        return list;
    }

    /** A title as the app's MediaTitle reads it (internal fields dropped). */
    static JSONObject item(JSONObject t) throws JSONException {
        JSONObject item = new JSONObject(t.toString());
        item.remove("temporadas");
        item.remove("popularidade");
        item.remove("adicionadoEm");
        item.remove("novos");
        return item;
    }

    static JSONArray items(List<JSONObject> list) throws JSONException {
        JSONArray array = new JSONArray();
        for (JSONObject t : list) array.put(item(t));
        return array;
    }

    static JSONObject section(String name, List<JSONObject> list) throws JSONException {
        return new JSONObject().put("titulo", name).put("itens", items(list));
    }

    static List<JSONObject> filter(List<JSONObject> list, String type, String genre) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : list) {
            if (type != null && !type.equals(t.optString("tipo"))) continue;
            if (genre != null && indexOf(StubBackend.array(t, "genres"), genre) < 0) continue;
            out.add(t);
        }
        return out;
    }

    /** Sort keys: populares, adicionados, recentes (release date), avaliados (score). */
    static List<JSONObject> sorted(List<JSONObject> list, String key) {
        List<JSONObject> out = new ArrayList<>(list);
        Comparator<JSONObject> order;
        if ("adicionados".equals(key)) order = Comparator.comparing(t -> t.optString("adicionadoEm"));
        else if ("recentes".equals(key)) order = Comparator.comparing(t -> t.optString("releaseDate"));
        else if ("avaliados".equals(key)) order = Comparator.comparingDouble(t -> t.optDouble("score", 0));
        else order = Comparator.comparingInt(t -> t.optInt("popularidade"));
        out.sort(order.reversed());
        return out;
    }

    static List<JSONObject> collectionTitles(StubBackend b, JSONObject collection) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        JSONArray ids = StubBackend.array(collection, "itens");
        for (int i = 0; i < ids.length(); i++) {
            JSONObject t = title(b, ids.getString(i));
            if (t != null) list.add(t);
        }
        return list;
    }

    static JSONObject page(List<JSONObject> list, StubBackend.Call call) throws JSONException {
        int total = Math.max(1, (list.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int page = Math.max(1, parseInt(call.query.get("pagina"), 1));
        int from = Math.min(list.size(), (page - 1) * PAGE_SIZE);
        return new JSONObject().put("pagina", page).put("totalPaginas", total)
                .put("itens", items(list.subList(from, Math.min(list.size(), from + PAGE_SIZE))));
    }

    static JSONObject details(StubBackend b, StubBackend.Call call) throws JSONException {
        JSONObject t = title(b, call.params.get("id"));
        if (t == null) throw new StubBackend.Failure(404, "nao_encontrado", "Título não encontrado.");
        String id = t.getString("id");
        JSONObject user = call.user;
        boolean series = "series".equals(t.optString("type"));
        JSONObject availability = new JSONObject().put("titleId", id).put("episodes", episodes(t))
                .put("movieAudios", series ? new JSONArray() : StubBackend.array(t, "audios"));
        int total = 0;
        JSONArray all = StubBackend.array(b.data, "comentarios");
        for (int i = 0; i < all.length(); i++) if (id.equals(all.getJSONObject(i).optString("titulo"))) total++;
        List<JSONObject> related = new ArrayList<>();
        String firstGenre = StubBackend.array(t, "genres").optString(0);
        for (JSONObject other : sorted(titles(b), "populares")) {
            if (!other.getString("id").equals(id) && indexOf(StubBackend.array(other, "genres"), firstGenre) >= 0) related.add(other);
        }
        JSONObject ratings = user == null ? null : user.optJSONObject("avaliacoes");
        JSONObject progress = user == null ? null : progressOf(user, id, false);
        return new JSONObject()
                .put("item", item(t))
                .put("favorito", user != null && indexOf(StubBackend.array(user, "minhaLista"), id) >= 0)
                .put("avaliacao", ratings == null ? 0 : ratings.optInt(id, 0))
                .put("progresso", progress == null ? new JSONObject() : progress)
                .put("disponibilidade", availability)
                .put("comentarios", new JSONObject().put("permitido", true).put("total", total))
                .put("semelhantes", items(related.subList(0, Math.min(10, related.size()))));
    }

    /** The user's progress map of one title, {episodeId: {duracao, posicao, concluido}}. */
    static JSONObject progressOf(JSONObject user, String titleId, boolean create) throws JSONException {
        JSONObject all = user.optJSONObject("progresso");
        if (all == null) {
            if (!create) return null;
            user.put("progresso", all = new JSONObject());
        }
        JSONObject progress = all.optJSONObject(titleId);
        if (progress == null && create) all.put(titleId, progress = new JSONObject());
        return progress;
    }

    static JSONObject comments(StubBackend b, StubBackend.Call call) throws JSONException {
        String id = call.params.get("id");
        if (title(b, id) == null) throw new StubBackend.Failure(404, "nao_encontrado", "Título não encontrado.");
        boolean byLikes = "curtidos".equals(call.query.get("ordem"));
        JSONArray all = StubBackend.array(b.data, "comentarios");
        List<JSONObject> top = new ArrayList<>();
        List<JSONObject> replies = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = all.getJSONObject(i);
            if (!id.equals(c.optString("titulo"))) continue;
            (c.isNull("parentId") ? top : replies).add(c);
        }
        Comparator<JSONObject> newest = Comparator.comparingLong(c -> c.optLong("criadoEm"));
        top.sort(byLikes ? Comparator.<JSONObject>comparingInt(c -> c.optInt("curtidas")).reversed().thenComparing(newest.reversed()) : newest.reversed());
        replies.sort(newest);
        int pages = Math.max(1, (top.size() + COMMENTS_PAGE_SIZE - 1) / COMMENTS_PAGE_SIZE);
        int page = Math.max(1, parseInt(call.query.get("pagina"), 1));
        int from = Math.min(top.size(), (page - 1) * COMMENTS_PAGE_SIZE);
        String me = userKey(call);
        JSONArray list = new JSONArray();
        for (JSONObject c : top.subList(from, Math.min(top.size(), from + COMMENTS_PAGE_SIZE))) {
            list.put(commentReply(c, me));
            for (JSONObject r : replies) if (c.getString("id").equals(r.optString("parentId"))) list.put(commentReply(r, me));
        }
        boolean allowed = call.user != null && !call.user.optBoolean("convidado");
        return new JSONObject().put("itens", list).put("total", top.size() + replies.size())
                .put("totalPaginas", pages).put("pagina", page).put("permitido", allowed);
    }

    static JSONObject commentReply(JSONObject c, String me) throws JSONException {
        JSONObject reply = new JSONObject(c.toString());
        reply.put("curtido", me != null && indexOf(StubBackend.array(c, "curtidoPor"), me) >= 0);
        reply.remove("curtidoPor");
        reply.remove("denuncias");
        return reply;
    }

    /** Requests left in the window: restantes, periodoDias, and liberaEm (UTC) when none are left. */
    static JSONObject quota(StubBackend b, JSONObject user) throws JSONException {
        JSONObject rules = b.data.getJSONObject("pedidosRegras");
        long window = rules.getInt("periodoDias") * 86400000L;
        long now = System.currentTimeMillis(), oldest = Long.MAX_VALUE;
        int used = 0;
        JSONArray mine = StubBackend.array(user, "pedidos");
        for (int i = 0; i < mine.length(); i++) {
            long at = mine.getJSONObject(i).optLong("em");
            if (at > now - window) {
                used++;
                oldest = Math.min(oldest, at);
            }
        }
        int left = Math.max(0, rules.getInt("limite") - used);
        JSONObject reply = new JSONObject().put("restantes", left).put("periodoDias", rules.getInt("periodoDias"));
        if (left == 0) {
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            reply.put("liberaEm", utc.format(new Date(oldest + window)));
        }
        return reply;
    }

    /** A requestable title as the requests screen reads it, with this user's situacao. */
    static JSONObject requestItem(StubBackend b, JSONObject entry, JSONObject user) throws JSONException {
        JSONObject source = find(StubBackend.array(b.data, "pedidosCatalogo"), entry.getString("id"));
        JSONObject item = new JSONObject((source != null ? source : entry).toString());
        if (find(StubBackend.array(user, "pedidos"), entry.getString("id")) != null) item.put("situacao", "pedido");
        if (!item.has("situacao")) item.put("situacao", "novo");
        item.remove("em");
        return item;
    }

    static JSONObject profile(JSONObject user, String profileId) throws JSONException {
        JSONArray profiles = StubBackend.array(user, "perfis");
        for (int i = 0; i < profiles.length(); i++) {
            JSONObject p = profiles.getJSONObject(i);
            if (profileId != null ? profileId.equals(p.optString("id")) : p.optBoolean("principal")) return p;
        }
        return null;
    }

    static String userKey(StubBackend.Call call) {
        if (call.user == null) return null;
        return call.user.optString("email", String.valueOf(System.identityHashCode(call.user))) + "/" + call.profileId;
    }

    static JSONObject find(JSONArray array, String id) throws JSONException {
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (o != null && o.optString("id").equals(id)) return o;
        }
        return null;
    }

    static int indexOf(JSONArray array, String value) {
        for (int i = 0; i < array.length(); i++) if (array.optString(i).equals(value)) return i;
        return -1;
    }

    static int parseInt(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Lower case without accents, for search. */
    static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }
}
