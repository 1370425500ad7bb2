/*
 * Holds one ListenerBinding (ProviderFactory kind 8).
 */
package unnamed;

public final class BindingWrapper {
    public final ListenerBinding binding;

    public BindingWrapper(ListenerBinding binding) {
        this.binding = binding;
    }
}
