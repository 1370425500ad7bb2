package unnamed;

/** A database migration from version a to version b. */
public class Vz {
    public final int a;
    public final int b;

    public Vz(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
