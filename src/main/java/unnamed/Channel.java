/*
 * One live channel of the channels list.
 */
package unnamed;

import org.json.JSONObject;

public final class Channel {
    public String id;
    public String name;
    public String logoUrl;
    public String category;
    public String currentProgram;
    public long programEndsAt;

    /**
     * A missing id or name becomes an empty string, a missing category becomes Outros, and a
     * missing programaFim gives 0.
     */
    public Channel(JSONObject json) {
        this.id = json.optString("id");
        this.name = json.optString("nome");
        this.logoUrl = JsonFields.readString("logo", json);
        this.category = json.optString("categoria", "Outros");
        this.currentProgram = JsonFields.readString("programa", json);
        // optLong also yields 0 when the value can't be read as a number.
        this.programEndsAt = json.optLong("programaFim", 0);
    }
}
