package unnamed;

/** A constraint tracker: a() is its current state. */
public class ad {
    public Object state;

    public Object a() {
        return state;
    }
}
