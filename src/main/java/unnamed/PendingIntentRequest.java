/*
 * A mutable pair: a who string and an int requestCode.
 */
package unnamed;

public class PendingIntentRequest {
    public String who;
    public int requestCode;
}
