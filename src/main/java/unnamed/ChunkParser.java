/*
 * Parses subtitle bytes into a chunk (media3 SubtitleParser).
 */
package unnamed;

public interface ChunkParser {
    void reset();

    ParsedChunk parse(byte[] data, int offset, int length);
}
