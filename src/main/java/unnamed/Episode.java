/*
 * Parses an episode from its JSON object, filling defaults for missing fields, and formats its
 * title, season-episode label and audio names in Portuguese.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One episode of a series, as sent in disponibilidade.episodes and in the player reply. */
public final class Episode {
    public String id;
    public int seasonNumber;
    public int number;
    public String title;
    public String overview;
    public int durationMinutes;
    public String stillUrl;
    public ArrayList<String> audios = new ArrayList<>();
    public boolean isNew;

    public static Episode fromJson(JSONObject json) {
        Episode e = new Episode();
        e.id = json.optString("id");
        // A missing season defaults to 1, and a missing number to 0.
        e.seasonNumber = json.optInt("season", 1);
        e.number = json.optInt("number", 0);
        e.title = JsonFields.readString("title", json);
        e.overview = JsonFields.readString("synopsis", json);
        e.durationMinutes = json.optInt("durationMinutes", 0);
        e.stillUrl = JsonFields.readString("imageUrl", json);
        JSONArray audios = json.optJSONArray("audios");
        // Without an audios array the list stays empty rather than null.
        if (audios != null) {
            for (int i = 0; i < audios.length(); i++) e.audios.add(audios.optString(i));
        }
        e.isNew = json.optBoolean("new", false);
        return e;
    }

    public static ArrayList<Episode> listFromJson(JSONArray array) {
        ArrayList<Episode> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Items that are not objects are skipped, and a null array gives an empty list.
                if (item != null) list.add(fromJson(item));
            }
        }
        return list;
    }

    public final String getTitle() {
        // A null or empty title falls back to the number. For example, number 3 gives "Episódio
        // 3".
        return title == null || title.isEmpty() ? "Episódio " + number : title;
    }

    public final String getLabel() {
        // Season 2, episode 5 gives "T2:E5"; a season of 0 or below drops the season part.
        return seasonNumber > 0 ? "T" + seasonNumber + ":E" + number : "Episódio " + number;
    }

    /** Label of an audio code: DUBBED, SUBTITLED; null is the automatic choice. */
    public static String audioLabel(String code) {
        if (code == null) return "Automático";
        if ("DUBBED".equals(code)) return "Dublado";
        if ("SUBTITLED".equals(code)) return "Legendado";
        // Unknown codes are returned unchanged.
        return code;
    }
}
