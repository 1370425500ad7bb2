/*
 * Receives the outcome of an intent-sender request as a plain object.
 */
package unnamed;

public interface IntentSenderCallback {
    void onIntentSenderResult(Object result);
}
