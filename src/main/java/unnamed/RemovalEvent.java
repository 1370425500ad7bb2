package unnamed;

/** A cache entry was removed. */
public final class RemovalEvent {
}
