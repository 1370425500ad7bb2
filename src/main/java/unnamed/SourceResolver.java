/*
 * Background task; kind 23 resolves a direct source into a playable URL through the backend.
 */
package unnamed;

import com.braravio.app.MovixApp;

public final class SourceResolver implements BackgroundTask {
    public final MediaSource source;
    public final int kind;

    public SourceResolver(MediaSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object run() throws AppException {
        String url = source.url;
        return MovixApp.instance.apiClient.request("GET", "/fontes/resolver?url=" + ApiClient.encode(url), null)
                .optString("url", url);
    }
}
