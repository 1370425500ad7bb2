package unnamed;

/** Holder whose value is snapshotted. */
public class SnapshotSource {
    public Object value;
}
