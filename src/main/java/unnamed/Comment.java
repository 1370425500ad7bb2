/*
 * Plain comment record built from one JSON object of the backend. fromJson reads each field with a
 * default, so missing keys give empty text, zero counts and false flags rather than an exception.
 * revealed is never read from JSON and starts false for each new comment.
 */
package unnamed;

import org.json.JSONObject;

/** One comment of a title; replies carry the parent's id. */
public final class Comment {
    public String id;
    public String parentId;
    public String authorName;
    public String avatarUrl;
    public int colorSeed;
    public boolean byCreator;
    public String badge;
    public long createdAt;
    public boolean spoiler;
    public boolean revealed;
    public String text;
    public boolean liked;
    public int likes;

    public static Comment fromJson(JSONObject json) {
        Comment c = new Comment();
        // optString gives an empty string when "id" is absent.
        c.id = json.optString("id");
        c.parentId = JsonFields.readString("parentId", json);
        c.authorName = json.optString("autor", "");
        c.avatarUrl = JsonFields.readString("avatar", json);
        c.colorSeed = json.optInt("cor", 0);
        c.byCreator = json.optBoolean("criador", false);
        c.badge = JsonFields.readString("selo", json);
        // A missing "criadoEm" gives 0.
        c.createdAt = json.optLong("criadoEm", 0);
        c.spoiler = json.optBoolean("spoiler", false);
        c.text = json.optString("texto", "");
        c.liked = json.optBoolean("curtido", false);
        c.likes = json.optInt("curtidas", 0);
        return c;
    }
}
