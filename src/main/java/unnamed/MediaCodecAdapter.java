/*
 * Index-based codec access: the dequeue calls hand out buffer indexes, which the buffer getters,
 * the queue calls and the release calls then take back.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;

/** A MediaCodec seen through the calls a playback renderer makes (media3 MediaCodecAdapter shape). */
public interface MediaCodecAdapter {
    ByteBuffer getOutputBufferAt(int index);

    ByteBuffer getInputBufferAt(int index);

    void setOutputSurface(Surface surface);

    /**
     * Fills bufferInfo for the output it returns; with a plain MediaCodec the result is a buffer
     * index or a negative status code.
     */
    int dequeueOutput(MediaCodec.BufferInfo bufferInfo);

    void releaseOutput(int index);

    void releaseOutputTimed(int index, long renderTimeNs);

    int dequeueInputIndex();

    void setCodecParameters(Bundle bundle);

    /**
     * Queues an encrypted sample, whose crypto details are carried by cryptoInfoHolder.
     */
    void queueSecureBuffer(int index, CryptoInfoHolder cryptoInfoHolder, long presentationTimeUs);

    void queueInput(int index, int size, long presentationTimeUs, int flags);

    void flush();

    MediaFormat getOutputFormat();

    void detachOutput();

    void setScalingMode(int mode);

    void releaseCodec();

    void setFrameListener(FrameRenderedListener listener, Handler handler);
}
