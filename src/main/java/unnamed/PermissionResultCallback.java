package unnamed;

/** Receives a permission request's result map. */
public interface PermissionResultCallback {
    void onRequestPermissionsResult(Object result);
}
