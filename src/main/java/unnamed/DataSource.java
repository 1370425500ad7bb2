package unnamed;

/** A source a loader may be asked to handle. */
public interface DataSource {
}
