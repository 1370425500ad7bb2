package unnamed;

/** Asks for runtime permissions. */
public interface PermissionRequester {
}
