package unnamed;

/** An error message wrapped with a tag value. */
public class TaggedError {
    public final String message;
    public final int kind;

    public TaggedError(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }
}
