package unnamed;

/* A data source made by a ReaderFactory. */
public interface DataReader {
}
