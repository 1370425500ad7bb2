package unnamed;

/** Holder whose o value is snapshotted. */
public class SnapshotSource {
    public Object value;
}
