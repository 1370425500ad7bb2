/*
 * A session manager for a d1.
 */
package unnamed;

public final class wv {
    public final d1 session;

    public wv(d1 session) {
        this.session = session;
    }
}
