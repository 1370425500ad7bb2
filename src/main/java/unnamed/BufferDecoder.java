/*
 * A decoder fed with input buffers (media3 Decoder).
 */
package unnamed;

public interface BufferDecoder {
    Object dequeueInputBuffer();

    OutputBuffer dequeueOutputBuffer();

    void flush();

    void release();

    void setOutputStartTimeUs(long timeUs);
}
