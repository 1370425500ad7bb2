/*
 * Makes the session manager of a HolderSession (INSTANCE is the shared instance).
 */
package unnamed;

public final class HolderSessionManagers {
    public static final HolderSessionManagers INSTANCE = new HolderSessionManagers();

    public final HolderSessionManager create(HolderSession session) {
        return new HolderSessionManager(session);
    }
}
