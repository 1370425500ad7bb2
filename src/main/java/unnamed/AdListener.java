/*
 * Told when a full-screen ad closes.
 */
package unnamed;

public interface AdListener {
    void onAdClosed();
}
