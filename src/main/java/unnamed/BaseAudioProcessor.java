/*
 * Shared base for media3 audio processors. Subclasses decide in onConfigure which output format,
 * if any, they produce, and write samples into the buffer that replaceOutputBuffer returns.
 * configure only stages formats. flush promotes the pending formats to active and drops unread
 * output, and reset also forgets every format and the reusable buffer. Output is handed over once:
 * getOutput returns the pending buffer and leaves EMPTY_BUFFER in its place, which is how isEnded
 * tells that everything after end of stream was taken.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    public AudioFormat activeInputFormat;
    public AudioFormat activeOutputFormat;
    public ByteBuffer buffer;
    public AudioFormat pendingInputFormat;
    public boolean inputEnded;
    public AudioFormat pendingOutputFormat;
    public ByteBuffer outputBuffer;

    /**
     * Starts with no storage, the shared empty buffer, and every format NOT_SET, so the processor
     * is inactive until configured.
     */
    public BaseAudioProcessor() {
        ByteBuffer byteBuffer = EMPTY_BUFFER;
        this.buffer = byteBuffer;
        this.outputBuffer = byteBuffer;

        AudioFormat format = AudioFormat.NOT_SET;
        this.pendingInputFormat = format;
        this.pendingOutputFormat = format;
        this.activeInputFormat = format;
        this.activeOutputFormat = format;
    }

    public void onFlush() {
    }

    public void onReset() {
    }

    @Override
    public final AudioFormat configure(AudioFormat format) throws UnhandledAudioFormatException {
        this.pendingInputFormat = format;
        this.pendingOutputFormat = onConfigure(format);
        // Returning NOT_SET from onConfigure marks the processor inactive, and the caller then
        // gets NOT_SET back.
        return isActive() ? this.pendingOutputFormat : AudioFormat.NOT_SET;
    }

    @Override
    public final void flush() {
        this.outputBuffer = EMPTY_BUFFER;
        this.inputEnded = false;

        this.activeInputFormat = this.pendingInputFormat;
        this.activeOutputFormat = this.pendingOutputFormat;

        onFlush();
    }

    @Override
    public final void reset() {
        // flush runs first, so onFlush is called before onReset, and the formats it promoted are
        // then cleared.
        flush();
        this.buffer = EMPTY_BUFFER;

        AudioFormat format = AudioFormat.NOT_SET;
        this.pendingInputFormat = format;
        this.pendingOutputFormat = format;
        this.activeInputFormat = format;
        this.activeOutputFormat = format;

        onReset();
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer out = this.outputBuffer;
        this.outputBuffer = EMPTY_BUFFER;
        return out;
    }

    @Override
    public boolean isEnded() {
        // Identity comparison: true only once input has ended and the last output buffer was taken
        // through getOutput.
        return this.inputEnded && this.outputBuffer == EMPTY_BUFFER;
    }

    // Reuses the direct buffer when it is large enough and makes it the pending output.
    public final ByteBuffer replaceOutputBuffer(int minimumCapacity) {

        // Example: capacity 4096 with 8192 requested allocates a new 8192-byte direct buffer in
        // native byte order. Otherwise the old buffer is cleared and reused, which overwrites any
        // earlier output not yet taken.
        if (this.buffer.capacity() < minimumCapacity) {

            this.buffer =
                    ByteBuffer.allocateDirect(minimumCapacity)
                            .order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.buffer).clear();
        }

        this.outputBuffer = this.buffer;

        return this.buffer;
    }

    @Override
    public boolean isActive() {
        // Uses the pending format, so it reflects the latest configure even before flush.
        return this.pendingOutputFormat != AudioFormat.NOT_SET;
    }

    public void onQueueEndOfStream() {
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    public abstract AudioFormat onConfigure(AudioFormat format) throws UnhandledAudioFormatException;
}
