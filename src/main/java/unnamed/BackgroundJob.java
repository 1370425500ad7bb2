/*
 * Background requests by kind: 5 the account info of the signed-in user.
 */
package unnamed;

import com.braravio.app.MovixApp;

public final class BackgroundJob implements BackgroundTask {
    public final int kind;

    public BackgroundJob(int kind) {
        this.kind = kind;
    }

    @Override
    public Object run() throws AppException {
        switch (this.kind) {
            default:
                return MovixApp.instance.apiClient.request("GET", "/eu", null);
        }
    }
}
