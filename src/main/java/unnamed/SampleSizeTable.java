package unnamed;

/** Sample sizes of an mp4 track, read one by one. */
public interface SampleSizeTable {
    int getFixedSize();

    int getPageSize();

    int getLength();
}
