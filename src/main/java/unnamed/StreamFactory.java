/*
 * Supplies a DataStream through its single createStream method.
 */
package unnamed;

public interface StreamFactory {
    DataStream createStream();
}
