/*
 * Background task by kind; 5 looks up a live channel: its stream and what is on now and next.
 */
package unnamed;

import com.braravio.app.MovixApp;

public final class ChannelLookupTask implements BackgroundTask {
    public final String id;
    public final int kind;

    public ChannelLookupTask(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object run() throws AppException {
        return MovixApp.instance.apiClient.request("GET", "/canais/" + ApiClient.encode(id), null);
    }
}
