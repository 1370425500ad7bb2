/*
 * Ads SDK binding mode read by ProviderFactory kind 8.
 */
package unnamed;

public final class BindingConfig {
    public static int mode;
}
