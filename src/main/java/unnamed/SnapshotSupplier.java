package unnamed;

/** Supplies a snapshot object. */
public interface SnapshotSupplier {
    Object snapshot();
}
