/*
 * Success/failure listener implemented by MultiTypeHandler and MultiCallback (ads SDK load
 * results). Not the sign-in ActivityTask class that some call sites also name ResultCallback.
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
