/*
 * Holds HTTP reader settings in final fields; the header map is stored by reference, so later
 * edits to it are seen through this reader.
 */
package unnamed;

/** Settings of an HTTP data reader: user agent, timeouts, redirects across protocols, headers. */
public final class HttpReader implements DataReader {
    public final String userAgent;
    public final int connectTimeoutMs, readTimeoutMs;
    public final boolean allowCrossProtocolRedirects;
    public final HeaderMap headers;

    public HttpReader(String userAgent, int connectTimeoutMs, int readTimeoutMs, boolean allowCrossProtocolRedirects, HeaderMap headers) {
        this.userAgent = userAgent;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        this.headers = headers;
    }
}
