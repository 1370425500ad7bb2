/*
 * A timeline window (media3 Timeline.Window): m duration in microseconds, i seekable, h dynamic.
 */
package unnamed;

public final class UN {
    public long m = -9223372036854775807L;
    public boolean i;
    public boolean h;
    public boolean live;

    public final boolean a() {
        return this.live;
    }
}
