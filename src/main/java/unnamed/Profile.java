/*
 * One profile of the account, as listed by GET /perfis; addEntry marks the "add profile" tile.
 */
package unnamed;

import org.json.JSONObject;

public final class Profile {
    public String id;
    public String name = "";
    public int colorIndex;
    public String avatarPath;
    public String avatarUrl;
    public boolean kids;
    public boolean locked;
    public boolean addEntry;

    public static Profile fromJson(JSONObject json) {
        Profile p = new Profile();
        p.id = json.optString("id");
        p.name = json.optString("nome");
        p.colorIndex = json.optInt("cor", 0);
        p.avatarPath = JsonFields.readString("avatar", json);
        p.avatarUrl = JsonFields.readString("avatarUrl", json);
        p.kids = json.optBoolean("infantil", false);
        p.locked = json.optBoolean("principal", false);
        return p;
    }
}
