/*
 * Background task that sends a GET search for the query text. Kind 9 uses the requests search path
 * and any other kind uses the catalog search path. The query is URL-encoded before it is appended.
 */
package unnamed;

import com.braravio.app.MovixApp;

/** Text searches. 10: catalog search; 9: titles that can be requested. */
public final class QueryTask implements BackgroundTask {
    public final String query;
    public final int kind;

    public QueryTask(String query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object run() throws AppException {
        String path = kind == 9 ? "/pedidos/busca?q=" : "/busca?q=";
        return MovixApp.instance.apiClient.request("GET", path + ApiClient.encode(query), null);
    }
}
