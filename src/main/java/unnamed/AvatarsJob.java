/*
 * Loads the avatar catalogue (kids or general set): {categorias:[{nome, itens:[{id,url}]}]}.
 */
package unnamed;

import com.braravio.app.MovixApp;

public final class AvatarsJob implements BackgroundTask {
    public final int kind;
    public final boolean kids;

    public AvatarsJob(int kind, boolean kids) {
        this.kind = kind;
        this.kids = kids;
    }

    @Override
    public final Object run() throws AppException {
        // Sends infantil=1 for kids and 0 otherwise. It blocks on the calling thread and returns
        // the reply JSONObject, or throws AppException.
        return MovixApp.instance.apiClient.request("GET", "/avatares?infantil=" + (this.kids ? 1 : 0), null);
    }
}
