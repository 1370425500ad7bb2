package unnamed;

/** Connection state of a remote service client. */
public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
