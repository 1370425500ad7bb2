package unnamed;

/** Receives a permission request's result map. */
public interface tf {
    void onRequestPermissionsResult(Object result);
}
