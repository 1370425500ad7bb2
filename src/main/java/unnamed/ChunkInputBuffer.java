/*
 * A subtitle input buffer (media3 SubtitleInputBuffer): adds the subsample offset.
 */
package unnamed;

public class ChunkInputBuffer extends InputBuffer {
    public long offsetUs;

    public ChunkInputBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }
}
