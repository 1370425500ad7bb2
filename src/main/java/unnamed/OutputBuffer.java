/*
 * A decoder output buffer (media3 DecoderOutputBuffer): released back to the decoder that owns it.
 */
package unnamed;

public class OutputBuffer {
    public final AsyncDecoder owner;
    public int flags;
    public long timeUs;
    public boolean skip;

    public OutputBuffer(AsyncDecoder owner) {
        this.owner = owner;
    }

    public final void addFlag(int flag) {
        this.flags |= flag;
    }

    public void clear() {
        this.flags = 0;
        this.skip = false;
    }

    public void release() {
        this.owner.releaseOutputBuffer(this);
    }
}
