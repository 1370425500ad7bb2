package unnamed;

/** Ads SDK query info request. */
public final class QueryInfoRequest {
    public long requestTime;
}
