/*
 * Reads a notice from a JSONObject into six string fields. Title and message use optString, which
 * falls back to its default when a key is absent; the other fields come from
 * JsonFields.readString.
 */
package unnamed;

import org.json.JSONObject;

public final class PopupNotice {
    public final String key;
    public final String link;
    public final String message;
    public final String openLabel;
    public final String supportText;
    public final String title;

    public PopupNotice(JSONObject json) {
        this.key = json.optString("");
        this.title = json.optString("titulo");
        this.message = json.optString("mensagem");
        this.openLabel = JsonFields.readString("abrir", json);
        String rawLink = JsonFields.readString("link", json);
        this.link = (rawLink == null || !rawLink.startsWith("https://")) ? null : rawLink;
        this.supportText = JsonFields.readString("suporte", json);
    }
}
