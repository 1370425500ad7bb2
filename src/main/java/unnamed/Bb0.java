/*
 * Makes the session manager of a d1 (a is the shared instance).
 */
package unnamed;

public final class Bb0 {
    public static final Bb0 a = new Bb0();

    public final wv a(d1 session) {
        return new wv(session);
    }
}
