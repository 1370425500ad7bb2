package unnamed;

/** A single action without arguments. */
public interface j10 {
    void a();
}
