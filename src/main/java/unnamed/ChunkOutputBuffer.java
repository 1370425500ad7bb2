/*
 * Output of the subtitle variant of AsyncDecoder: the parsed chunk and its base time.
 */
package unnamed;

public final class ChunkOutputBuffer extends OutputBuffer {
    public ParsedChunk chunk;
    public long baseTimeUs;

    public ChunkOutputBuffer(AsyncDecoder owner) {
        super(owner);
    }

    @Override
    public void clear() {
        super.clear();
        this.chunk = null;
    }
}
