/*
 * Success/failure listener implemented by MultiCallback (ads SDK load results).
 */
package unnamed;

public interface ResultCallback {
    default void onSuccess(Object result) {
    }

    default void onFailure(Throwable error) {
    }

    default void markDone(Object result) {
    }
}
