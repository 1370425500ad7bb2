package unnamed;

/** A slice wrapped with a tag value. */
public class TaggedSlice {
    public final PayloadSlice slice;
    public final int kind;

    public TaggedSlice(PayloadSlice slice, int kind) {
        this.slice = slice;
        this.kind = kind;
    }
}
