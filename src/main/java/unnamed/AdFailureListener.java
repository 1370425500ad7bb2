/*
 * Listener told of a failed ad load along with its LoadError.
 */
package unnamed;

public interface AdFailureListener {
    void onAdFailedToLoad(LoadError error);
}
