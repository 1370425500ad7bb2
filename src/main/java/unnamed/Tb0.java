package unnamed;

/** Supplies a snapshot object. */
public interface Tb0 {
    Object snapshot();
}
