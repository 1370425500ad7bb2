package unnamed;

/** Key of an ads SDK flag. */
public final class FlagKey {
    public final String name;

    public FlagKey(String name) {
        this.name = name;
    }
}
