package unnamed;

/** Receives the query info string or the failure message. */
public interface QueryInfoCallback {
    void onSuccess(String queryInfo);

    void onFailure(String error);
}
