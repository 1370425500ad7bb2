/*
 * Marker interface of NoOpCallback; it declares no methods.
 */
package unnamed;

public interface Callback {
}
