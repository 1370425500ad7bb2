/*
 * Packs several sample buffers into one larger buffer, counting samples and keeping the first
 * sample's time and key-frame flag plus the last sample's time. Callers feed it through tryAppend
 * until it returns false, meaning the sample limit or byte cap is reached. clear resets the count
 * so the first-sample handling runs again.
 */
package unnamed;

import androidx.media3.common.C;

import java.nio.ByteBuffer;

public final class ChunkedBuffer extends InputBuffer {
    /**
     * A non-empty chunk refuses further samples once sampleCount reaches this value.
     */
    public int maxSampleCount;
    public int sampleCount;
    /**
     * Time of the most recently appended sample, while the inherited sampleTimeUs keeps the first.
     */
    public long timeUs;

    public ChunkedBuffer(int bufferReplacementMode) {
        super(bufferReplacementMode);
    }

    @Override
    public final void clear() {
        super.clear();
        this.sampleCount = 0;
    }

    public final boolean tryAppend(InputBuffer buffer) {
        // Encrypted, supplemental-data and end-of-stream buffers are not merged; each case goes
        // through Checks.check before any bytes are copied.
        Checks.check(!buffer.hasFlag(C.BUFFER_FLAG_ENCRYPTED));
        Checks.check(!buffer.hasFlag(C.BUFFER_FLAG_HAS_SUPPLEMENTAL_DATA));
        Checks.check(!buffer.hasFlag(C.BUFFER_FLAG_END_OF_STREAM));
        // Limits apply only once a sample is held, so the first buffer is taken whatever its size.
        if (hasSamples()) {
            if (this.sampleCount >= this.maxSampleCount) {
                return false;
            }
            ByteBuffer incoming = buffer.data;
            // Byte cap: with 3,000,000 bytes already written, an 80,000-byte buffer makes
            // 3,080,000 and is refused.
            if (incoming != null && this.data != null && this.data.position() + incoming.remaining() > 3072000) {
                return false;
            }
        }
        // The post-increment makes this branch run only for the first sample after a clear.
        if (this.sampleCount++ == 0) {
            this.sampleTimeUs = buffer.sampleTimeUs;
            if (buffer.hasFlag(C.BUFFER_FLAG_KEY_FRAME)) {
                this.flags = C.BUFFER_FLAG_KEY_FRAME;
            }
        }
        ByteBuffer byteBuffer = buffer.data;
        if (byteBuffer != null) {
            // Grows the backing buffer when needed before copying the incoming remaining bytes.
            ensureSpaceForWrite(byteBuffer.remaining());
            this.data.put(byteBuffer);
        }
        this.timeUs = buffer.sampleTimeUs;
        return true;
    }

    public final boolean hasSamples() {
        return this.sampleCount > 0;
    }
}
