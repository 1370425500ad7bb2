/*
 * A subtitle decoder (media3 SubtitleDecoder).
 */
package unnamed;

public interface ChunkDecoder {
    void setPositionUs(long timeUs);

    void queueInputBuffer(ChunkInputBuffer inputBuffer);
}
