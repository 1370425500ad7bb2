/*
 * Ads SDK per-load configuration carried by an AdLoadRequest.
 */
package unnamed;

public interface LoadConfig {
}
