package unnamed;

import org.json.JSONObject;

public final class PopupNotice {
    public final String key;
    public final String link;
    public final String message;
    public final String openLabel;
    public final String supportText;
    public final String title;

    public PopupNotice(JSONObject jSONObject) {
        this.key = jSONObject.optString("");
        this.title = jSONObject.optString("titulo");
        this.message = jSONObject.optString("mensagem");
        this.openLabel = JsonFields.readString("abrir", jSONObject);
        String rawLink = JsonFields.readString("link", jSONObject);
        this.link = (rawLink == null || !rawLink.startsWith("https://")) ? null : rawLink;
        this.supportText = JsonFields.readString("suporte", jSONObject);
    }
}
