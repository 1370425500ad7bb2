/*
 * An ads SDK load request as AdLoadTracker reads it: details.config is its LoadConfig.
 */
package unnamed;

public class AdLoadRequest {
    public Details details;

    public static class Details {
        public Object config;
    }
}
