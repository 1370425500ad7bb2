/*
 * Empty marker interface for the value passed to PreparedCallback.onPrepared.
 */
package unnamed;

public interface PreparedInfo {
}
