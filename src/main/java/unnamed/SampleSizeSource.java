package unnamed;

/** Sample sizes of an mp4 track (stsz box), read one by one. */
public interface SampleSizeSource {
    int getFixedSampleSize();

    int getSampleCount();

    int readNextSampleSize();
}
