/*
 * A timeline (media3 Timeline): p empty, k next window, e previous window, m window at an index.
 */
package unnamed;

public abstract class VN {
    public abstract boolean p();

    public abstract int k(int windowIndex, int repeatMode, boolean shuffleModeEnabled);

    public abstract int e(int windowIndex, int repeatMode, boolean shuffleModeEnabled);

    public abstract UN m(int windowIndex, UN window, long defaultPositionProjectionUs);
}
