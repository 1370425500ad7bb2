package unnamed;

/** A snapshot of a SnapshotSource. */
public class ValueSnapshot {
    public final SnapshotSource source;

    public ValueSnapshot(SnapshotSource source) {
        this.source = source;
    }
}
