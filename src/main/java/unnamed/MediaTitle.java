/*
 * Builds a display model of a movie or series from a JSON object and formats Portuguese label
 * strings for it. fromJson fills the public fields once, and listFromJson applies it to every
 * object in an array. getSubtitle and getDetailsLine then read only those fields and getYear, so
 * their output reflects whatever the fields hold at call time.
 */
package unnamed;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MediaTitle implements Serializable {

    public String mediaId;
    public String mediaType;
    public String title;
    public String episode;
    public String synopsis;
    public String releaseDate;
    public String ageRating;
    public double score;
    public int durationMinutes;
    public int seasons;
    public String posterUrl;
    public String backdropUrl;
    public String logoUrl;

    /**
     * The four lists hold String elements. fromJson always creates them, so parsed instances never
     * have null lists, even when the matching JSON key is missing.
     */
    public ArrayList audios;
    public ArrayList genres;
    public ArrayList cast;
    public ArrayList creators;

    public static MediaTitle fromJson(JSONObject json) {
        MediaTitle mediaTitle = new MediaTitle();
        mediaTitle.genres = new ArrayList();
        mediaTitle.audios = new ArrayList();
        mediaTitle.cast = new ArrayList();
        mediaTitle.creators = new ArrayList();
        mediaTitle.mediaId = json.optString("id");
        // A missing type becomes "movie", so isSeries is true only when the JSON says "series"
        // exactly.
        mediaTitle.mediaType = json.optString("type", "movie");
        mediaTitle.title = json.optString("title");
        JsonFields.readString("originalTitle", json);
        mediaTitle.synopsis = json.optString("synopsis", "");
        mediaTitle.releaseDate = json.optString("releaseDate", "");
        mediaTitle.ageRating = JsonFields.readString("ageRating", json);
        mediaTitle.score = json.optDouble("score", 0.0d);
        mediaTitle.durationMinutes = json.optInt("durationMinutes", 0);
        mediaTitle.seasons = json.optInt("seasons", 0);
        json.optInt("episodes", 0);
        mediaTitle.posterUrl = JsonFields.readString("posterUrl", json);
        mediaTitle.backdropUrl = JsonFields.readString("backdropUrl", json);
        mediaTitle.logoUrl = JsonFields.readString("logoUrl", json);
        JSONArray audioArray = json.optJSONArray("audios");
        if (audioArray != null) {
            for (int i = 0; i < audioArray.length(); i++) {
                mediaTitle.audios.add(audioArray.optString(i));
            }
        }
        json.optBoolean("playable", false);
        mediaTitle.episode = JsonFields.readString("episodio", json);
        JSONArray genreArray = json.optJSONArray("genres");
        if (genreArray != null) {
            for (int i = 0; i < genreArray.length(); i++) {
                mediaTitle.genres.add(genreArray.optString(i));
            }
        }
        // Cast entries are objects and only their "name" is kept. Entries that are not objects are
        // skipped, unlike the audio, genre and creator arrays, which keep every element.
        JSONArray castArray = json.optJSONArray("cast");
        if (castArray != null) {
            for (int i = 0; i < castArray.length(); i++) {
                JSONObject castMember = castArray.optJSONObject(i);
                if (castMember != null) {
                    mediaTitle.cast.add(castMember.optString("name"));
                }
            }
        }
        JSONArray creatorArray = json.optJSONArray("creators");
        if (creatorArray != null) {
            for (int i = 0; i < creatorArray.length(); i++) {
                mediaTitle.creators.add(creatorArray.optString(i));
            }
        }
        return mediaTitle;
    }

    /**
     * A null array gives an empty list rather than null. Items that are not JSON objects are
     * dropped, so the result can be shorter than the input.
     */
    public static ArrayList listFromJson(JSONArray array) {
        ArrayList titles = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    titles.add(fromJson(item));
                }
            }
        }
        return titles;
    }

    /**
     * For example, a series with 2 seasons released "2021-05-03" gives "2021 · 2 temporadas". With
     * 0 seasons the label falls back to "Anime", and any non-series gives "Filme". The year prefix
     * is left out when getYear is empty.
     */
    public final String getSubtitle() {
        String label;
        if (isSeries()) {
            if (this.seasons > 0) {
                label = new StringBuilder().append(this.seasons).append(this.seasons == 1 ? " temporada" : " temporadas").toString();
            } else {
                label = "Anime";
            }
        } else {
            label = "Filme";
        }
        if (getYear().isEmpty()) {
            return label;
        }
        return getYear() + " · " + label;
    }

    public final boolean isSeries() {
        return "series".equals(this.mediaType);
    }

    public final String getDetailsLine() {
        ArrayList parts = new ArrayList();
        if (!getYear().isEmpty()) {
            parts.add(getYear());
        }
        parts.add(isSeries() ? "Anime" : "Filme");
        // The duration appears only for non-series with a positive value. 135 minutes gives "2 h
        // 15 min", and 45 gives "45 min" because 45 / 60 is 0.
        if (!isSeries() && this.durationMinutes > 0) {
            parts.add(this.durationMinutes / 60 > 0 ? (this.durationMinutes / 60) + " h " + (this.durationMinutes % 60) + " min" : this.durationMinutes + " min");
        }
        // A null rating is left out. "L" becomes "Livre", and any other value gets " anos"
        // appended, so "14" becomes "14 anos".
        if (this.ageRating != null) {
            parts.add(this.ageRating.equals("L") ? "Livre" : this.ageRating + " anos");
        }
        if (this.score > 0.0d) {
            // The pt-BR locale makes the decimal separator a comma, so a score of 7.5 becomes "★
            // 7,5". A score of zero or below is left out entirely.
            parts.add("★ " + String.format(Locale.forLanguageTag("pt-BR"), "%.1f", Double.valueOf(this.score)));
        }
        return TextUtils.join(" · ", parts);
    }

    /**
     * Takes the first four characters, so "2021-05-03" gives "2021". A null date or one shorter
     * than four characters gives "".
     */
    public final String getYear() {
        return (this.releaseDate == null || this.releaseDate.length() < 4) ? "" : this.releaseDate.substring(0, 4);
    }
}
