/*
 * Ads SDK request info; ProviderFactory kind 19 reads params.id.
 */
package unnamed;

public class RequestInfo {
    public Params params;
    public long startOffset;

    public static class Params {
        public String id;
    }
}
