/*
 * Holds one integer state value that callers read and write directly.
 */
package unnamed;

public class PlayerStatus {
    public int state;
}
