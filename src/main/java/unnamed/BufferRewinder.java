package unnamed;

/** Rewinds a data source so it can be read again (glide DataRewinder shape). */
public interface BufferRewinder {
    Object rewindBuffer();

    void release();
}
