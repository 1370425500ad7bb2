package unnamed;

/** Constraint controller: b says whether a spec needs it, c whether a tracker value blocks it. */
public abstract class Mc {
    public final ad a;

    protected Mc(ad a) {
        this.a = a;
    }

    public abstract boolean b(mU spec);

    public abstract boolean c(Object value);
}
