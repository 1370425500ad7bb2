package unnamed;

/* A work id: a is the work spec id. */
public class YT {
    public final String a;

    public YT(String a) {
        this.a = a;
    }
}
