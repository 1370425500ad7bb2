package unnamed;

/** Result of an asynchronous call: a value or a failure. */
public interface SuccessCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
