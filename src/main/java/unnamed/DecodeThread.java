/*
 * The decode thread of AsyncDecoder: decodes until the decoder is released.
 */
package unnamed;

public final class DecodeThread extends Thread {
    public final AsyncDecoder decoder;

    public DecodeThread(AsyncDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.decoder = decoder;
    }

    @Override
    public void run() {
        while (this.decoder.decodeNextBuffer()) {
        }
    }
}
