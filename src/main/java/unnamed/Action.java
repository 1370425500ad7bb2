package unnamed;

/** A single action without arguments. */
public interface Action {
    void a();
}
