/*
 * The delegate cache of DefaultMediaSourceFactory (media3 DefaultMediaSourceFactory.DelegateFactoryLoader).
 */
package unnamed;

import java.util.HashMap;
import java.util.function.Supplier;

public final class FactoryHolder {
    public LoaderFactory loaderFactory;
    public SharedState sharedState;
    public ProgressState progressState;
    public HashMap factoryProviders;
    public HashMap factories;
    public boolean dispatchEnabled;

    /**
     * Returns the cached supplier for a content type; on the first request it creates one that
     * throws IllegalStateException naming the type, and stores it so later calls return the same
     * supplier.
     */
    public final Supplier getProvider(int type) {
        HashMap providers = this.factoryProviders;
        Supplier provider = (Supplier) providers.get(type);
        if (provider == null) {
            // The supplier fails only when invoked, so getting it never throws.
            provider = () -> {
                throw new IllegalStateException("No media source factory for content type " + type);
            };
            providers.put(type, provider);
        }
        return provider;
    }
}
