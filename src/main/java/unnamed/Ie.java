package unnamed;

/** Rewinds a data source so it can be read again (glide DataRewinder shape). */
public interface Ie {
    Object rewindBuffer();

    void release();
}
