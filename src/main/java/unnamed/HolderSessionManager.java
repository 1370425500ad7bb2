/*
 * A session manager for a HolderSession.
 */
package unnamed;

public final class HolderSessionManager {
    public final HolderSession session;

    public HolderSessionManager(HolderSession session) {
        this.session = session;
    }
}
