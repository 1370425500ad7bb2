/*
 * Callbacks of a remote service that take the call's options.
 */
package unnamed;

public interface ServiceCallbacks {
    void apply(CallOptions options);
}
