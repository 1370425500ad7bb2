/*
 * Single-method callback that is handed a PreparedInfo through onPrepared.
 */
package unnamed;

public interface PreparedCallback {
    void onPrepared(PreparedInfo preparedInfo);
}
