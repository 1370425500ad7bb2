/*
 * Ads SDK event-listener type bound by ProviderFactory; no members are called on it.
 */
package unnamed;

public interface MetadataListener {
}
