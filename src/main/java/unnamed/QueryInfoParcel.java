/*
 * Immutable query info request that holds the ad unit id, the ad format string and the
 * AdRequestParcel for one ad request.
 */
package unnamed;

/** A query info request for one ad format. */
public final class QueryInfoParcel {
    public final String adUnitId;
    public final String format;
    public final AdRequestParcel request;

    public QueryInfoParcel(String adUnitId, String format, Object adSize, AdRequestParcel request, int requestType, String requestAgent) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.request = request;
    }
}
