/*
 * Handles events in two stages. Kind 0 receives a RemoteClient, fetches its service and issues
 * call 25 with a kind 1 handler carrying the same options. Kind 1 then applies those options to
 * the service callbacks it is given.
 */
package unnamed;

import android.os.RemoteException;

public final class ChainedListener implements EventHandler {
    public final int kind;
    public final CallOptions options;

    public ChainedListener(CallOptions options) {
        this.kind = 0;
        this.options = options;
    }

    @Override
    public final void invoke(Object target) throws RemoteException {
        switch (this.kind) {
            case 0: {
                RemoteClient client = (RemoteClient) target;
                RemoteService service = (RemoteService) client.getService();
                client.call(service, 25, new ChainedListener(service, this.options));
                return;
            }
            default: {
                ServiceCallbacks callbacks = (ServiceCallbacks) target;
                callbacks.apply(this.options);
                return;
            }
        }
    }

    /**
     * Only the options and kind 1 are kept; the service argument is not stored.
     */
    public ChainedListener(RemoteService service, CallOptions options) {
        this.kind = 1;
        this.options = options;
    }
}
