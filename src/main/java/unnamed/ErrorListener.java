/*
 * Receives a failure with its event origin and an extra value.
 */
package unnamed;

public interface ErrorListener {
    void onError(EventOrigin origin, Object extra, Throwable error);
}
