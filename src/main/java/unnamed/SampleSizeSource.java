package unnamed;

/** Sample sizes of an mp4 track (stsz box). */
public interface SampleSizeSource {
    int getKey();

    int getCount();

    int getSize();
}
