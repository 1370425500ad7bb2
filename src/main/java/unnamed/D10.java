package unnamed;

/** A slice wrapped with a tag value. */
public class D10 {
    public final W60 slice;
    public final int kind;

    public D10(W60 slice, int kind) {
        this.slice = slice;
        this.kind = kind;
    }
}
