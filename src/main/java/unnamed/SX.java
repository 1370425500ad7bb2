package unnamed;

/** A snapshot of a pX. */
public class SX {
    public final pX source;

    public SX(pX source) {
        this.source = source;
    }
}
