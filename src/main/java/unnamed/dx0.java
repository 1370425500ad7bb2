package unnamed;

/** An error message wrapped with a tag value. */
public class dx0 {
    public final String message;
    public final int kind;

    public dx0(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }
}
