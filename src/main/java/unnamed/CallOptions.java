/*
 * Options passed with a remote client call.
 */
package unnamed;

public class CallOptions {
    public int value;
}
