/*
 * A single-method callback that receives a boolean result.
 */
package unnamed;

public interface BooleanCallback {
    void callback(boolean result);
}
