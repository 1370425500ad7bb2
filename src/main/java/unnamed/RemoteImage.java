/*
 * A native ad image across the binder boundary; MultiTypeHandler kind 29 wraps it.
 */
package unnamed;

public interface RemoteImage extends AdEventSource {
}
