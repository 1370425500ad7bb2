package unnamed;

import java.nio.ByteBuffer;

public final class ChunkedBuffer extends InputBuffer {
    public int maxSampleCount;
    public int sampleCount;
    public long timeUs;

    public ChunkedBuffer(int i) {
        super(i);
    }

    @Override
    public final void clear() {
        super.clear();
        this.sampleCount = 0;
    }

    public final boolean tryAppend(InputBuffer buffer) {
        Checks.check(!buffer.hasFlag(1073741824));
        Checks.check(!buffer.hasFlag(268435456));
        Checks.check(!buffer.hasFlag(4));
        if (hasSamples()) {
            if (this.sampleCount >= this.maxSampleCount) {
                return false;
            }
            ByteBuffer incoming = buffer.data;
            if (incoming != null && this.data != null && this.data.position() + incoming.remaining() > 3072000) {
                return false;
            }
        }
        int i = this.sampleCount;
        this.sampleCount = i + 1;
        if (i == 0) {
            this.sampleTimeUs = buffer.sampleTimeUs;
            if (buffer.hasFlag(1)) {
                this.flags = 1;
            }
        }
        ByteBuffer byteBuffer = buffer.data;
        if (byteBuffer != null) {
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
