/*
 * Stand-in backend routes of the player and the live channels (see stubs/README.md): the play
 * reply of a title or episode, progress and watch segments, source resolution, the channel list,
 * a channel's stream and programme guide, and the media itself. Media are progressive WAV files
 * (8-bit PCM tone) generated here, since HLS cannot play in this build.
 */
package backend;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers the routes on the given backend; most of them read its shared JSON data or the calling
 * user's progress map. The play reply picks an episode from the ep query or, without one, from
 * saved progress through continueIndex, and points its sources at the /midia route with the
 * title's seconds. Progress is posted in milliseconds and stored in seconds, so a saved 12.5 comes
 * back as position 12500 unless it is marked concluded. The channel routes find a channel by id
 * and use slot, which steps through the programme list by whole hours since the epoch (with three
 * shows, hour 7 takes index 1), and /ao-vivo sets the tone's pitch from the channel id's hash.
 */
final class PlaybackRoutes {
    private PlaybackRoutes() {
    }

    static void register(StubBackend b) {
        b.route("GET", "/titulos/{id}/reproducao", call -> {
            b.requireUser(call);
            String id = call.params.get("id");
            JSONObject title = b.data.getJSONObject("reproducao").optJSONObject(id);
            JSONObject listed = BrowseRoutes.title(b, id);
            if (title == null && listed != null) {
                JSONArray sources = new JSONArray();
                JSONArray audios = StubBackend.array(listed, "audios");
                for (int i = 0; i < audios.length(); i++) sources.put(new JSONObject().put("grupo", audios.getString(i)));
                JSONArray episodes = BrowseRoutes.episodes(listed);
                title = new JSONObject().put("titulo", listed.optString("title")).put("imagem", listed.opt("backdropUrl"))
                        .put("episodios", episodes).put("segundos", episodes.length() > 0 ? 200 : 30)
                        .put("fontes", sources.length() > 0 ? sources : null);
            } else if (title == null) {
                throw new StubBackend.Failure(404, "nao_encontrado", "Título não encontrado.");
            }
            JSONArray episodes = StubBackend.array(title, "episodios");
            String ep = call.query.get("ep");
            JSONObject reply = new JSONObject().put("midia", id).put("titulo", title.optString("titulo"))
                    .put("imagem", title.opt("imagem")).put("episodios", episodes);
            String key = id;
            if (episodes.length() > 0) {
                int index = 0;
                for (int i = 0; i < episodes.length(); i++) {
                    if (episodes.getJSONObject(i).optString("id").equals(ep)) index = i;
                }
                if (ep == null) index = continueIndex(call, id, episodes);
                JSONObject e = episodes.getJSONObject(index);
                key = e.optString("id");
                reply.put("episodio", key).put("subtitulo", "T" + e.optInt("season", 1) + ":E" + e.optInt("number")
                        + " · " + e.optString("title"));
                if (index + 1 < episodes.length()) reply.put("proximo", episodes.getJSONObject(index + 1).optString("id"));
            } else if (ep != null) {
                throw new StubBackend.Failure(404, "nao_encontrado", "Episódio não encontrado.");
            }
            JSONArray sources = new JSONArray();
            JSONArray configured = title.optJSONArray("fontes");
            String media = b.baseUrl() + "/midia/" + key + ".wav?s=" + title.optInt("segundos", 30);
            if (configured == null) {
                sources.put(new JSONObject().put("grupo", "DUBBED").put("url", media).put("direta", false));
            } else {
                for (int i = 0; i < configured.length(); i++) {
                    JSONObject s = configured.getJSONObject(i);
                    String url = s.optString("url", "");
                    sources.put(new JSONObject().put("grupo", s.optString("grupo", "DUBBED")).put("direta", s.optBoolean("direta"))
                            .put("url", url.isEmpty() ? media : url.startsWith("/") ? b.baseUrl() + url : url));
                }
            }
            reply.put("fontes", sources);
            for (String k : new String[]{"resumo", "abertura", "creditos"}) {
                if (title.has(k)) reply.put(k, title.get(k));
            }
            JSONObject saved = BrowseRoutes.progressOf(call.user, id, false);
            JSONObject p = saved != null ? saved.optJSONObject(key) : null;
            reply.put("posicao", p != null && !p.optBoolean("concluido") ? Math.round(p.optDouble("posicao") * 1000) : 0);
            return reply;
        });
        b.route("POST", "/progresso", call -> {
            JSONObject user = b.requireUser(call);
            JSONObject body = call.body;
            String id = body.optString("id");
            BrowseRoutes.progressOf(user, id, true).put(body.optString("ep", id), new JSONObject()
                    .put("posicao", body.optLong("posicao") / 1000.0).put("duracao", body.optLong("duracao") / 1000.0)
                    .put("concluido", body.optBoolean("concluido")));
            JSONArray segments = StubBackend.array(body, "segmentos");
            for (int i = 0; i < segments.length(); i++) {
                b.data.put("segmentos", StubBackend.array(b.data, "segmentos").put(segments.get(i)));
            }
            return new JSONObject().put("ok", true);
        });
        b.route("GET", "/fontes/resolver", call -> {
            b.requireUser(call);
            String url = call.query.getOrDefault("url", "");
            return new JSONObject().put("url", url.startsWith("/") ? b.baseUrl() + url : url);
        });
        b.route("GET", "/canais", call -> {
            b.requireUser(call);
            JSONArray list = new JSONArray();
            JSONArray channels = StubBackend.array(b.data, "canais");
            for (int i = 0; i < channels.length(); i++) {
                JSONObject c = channels.getJSONObject(i);
                JSONObject now = slot(c, 0);
                list.put(new JSONObject().put("id", c.getString("id")).put("nome", c.getString("nome"))
                        .put("logo", c.opt("logo")).put("categoria", c.optString("categoria"))
                        .put("programa", now.optString("titulo")).put("programaFim", Instant.parse(now.getString("fim")).toEpochMilli()));
            }
            return new JSONObject().put("canais", list);
        });
        b.route("GET", "/canais/{id}", call -> {
            b.requireUser(call);
            JSONObject c = channel(b, call.params.get("id"));
            JSONObject now = slot(c, 0);
            JSONObject next = slot(c, 1);
            String url = c.optString("stream", "");
            return new JSONObject().put("url", url.isEmpty() ? b.baseUrl() + "/ao-vivo/" + c.getString("id") : url)
                    .put("cabecalhos", new JSONObject().put("Referer", b.baseUrl() + "/"))
                    .put("userAgent", "Mozilla/5.0 (Linux; Android) Braravio")
                    .put("agora", now).put("aSeguir", new JSONObject().put("titulo", next.getString("titulo")).put("inicio", next.getString("inicio")));
        });
        b.route("GET", "/midia/{nome}", call -> {
            String name = call.params.get("nome");
            if (!name.endsWith(".wav")) {
                call.rawReply = "not a media file".getBytes();
                call.rawType = "application/octet-stream";
                return null;
            }
            call.rawReply = wav(Integer.parseInt(call.query.getOrDefault("s", "30")), 440);
            call.rawType = "audio/wav";
            return null;
        });
        b.route("GET", "/ao-vivo/{id}", call -> {
            JSONObject c = channel(b, call.params.get("id"));
            call.rawReply = wav(c.optInt("segundos", 60), 300 + 40 * (Math.abs(c.getString("id").hashCode()) % 10));
            call.rawType = "audio/wav";
            return null;
        });
    }

    /**
     * The episode the Details play button names (SlotHolder): the last one in list order with progress,
     * or the one after it when that one is concluded; the first when none is named.
     */
    private static int continueIndex(StubBackend.Call call, String id, JSONArray episodes) throws Exception {
        JSONObject saved = BrowseRoutes.progressOf(call.user, id, false);
        int last = -1;
        for (int i = 0; saved != null && i < episodes.length(); i++) {
            if (saved.has(episodes.getJSONObject(i).optString("id"))) last = i;
        }
        if (last < 0) return 0;
        JSONObject p = saved.optJSONObject(episodes.getJSONObject(last).optString("id"));
        if (p == null || !p.optBoolean("concluido")) return last;
        return last + 1 < episodes.length() ? last + 1 : 0;
    }

    private static JSONObject channel(StubBackend b, String id) throws Exception {
        JSONArray channels = StubBackend.array(b.data, "canais");
        for (int i = 0; i < channels.length(); i++) {
            if (channels.getJSONObject(i).getString("id").equals(id)) return channels.getJSONObject(i);
        }
        throw new StubBackend.Failure(404, "canal_nao_encontrado", "Canal não encontrado.");
    }

    /** The programme of the hour (offset 0 = now, 1 = next): the channel's list, one title per hour, in turn. */
    private static JSONObject slot(JSONObject channel, int offset) throws Exception {
        Instant start = Instant.now().truncatedTo(ChronoUnit.HOURS).plus(offset, ChronoUnit.HOURS);
        JSONArray shows = StubBackend.array(channel, "programacao");
        JSONObject show = shows.length() == 0 ? new JSONObject().put("titulo", channel.getString("nome"))
                : shows.getJSONObject((int) ((start.getEpochSecond() / 3600) % shows.length()));
        return new JSONObject().put("titulo", show.optString("titulo")).put("descricao", show.opt("descricao"))
                .put("inicio", start.toString()).put("fim", start.plus(1, ChronoUnit.HOURS).toString());
    }

    /** A mono 4 kHz 8-bit PCM WAV of a sine tone (8-bit samples are unsigned, 128 = silence). */
    static byte[] wav(int seconds, int hz) {
        int rate = 4000;
        int samples = rate * seconds;
        ByteBuffer buf = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        buf.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes());
        buf.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate)
                .putShort((short) 1).putShort((short) 8);
        buf.put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) buf.put((byte) (128 + Math.sin(2 * Math.PI * hz * i / rate) * 24));
        return buf.array();
    }
}
