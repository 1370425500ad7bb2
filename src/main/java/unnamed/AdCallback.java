/*
 * Callback told when a full-screen ad closes.
 */
package unnamed;

public interface AdCallback {
    void onAdClosed();
}
