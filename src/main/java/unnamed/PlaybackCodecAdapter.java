/*
 * Wraps a MediaCodec for playback. Buffers are addressed by int indexes. Input is queued either
 * plain or with crypto info, and output is either discarded or released for rendering at a given
 * time. The output surface and video scaling can change while the codec runs, and release ends its
 * use.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.view.Surface;

import java.nio.ByteBuffer;

/** Second copy of the codec adapter calls, under the other set of names. */
public interface PlaybackCodecAdapter {
    ByteBuffer getOutputBuffer(int index);

    ByteBuffer getInputBuffer(int index);

    void updateOutputSurface(Surface surface);

    int dequeueOutputInfo(MediaCodec.BufferInfo bufferInfo);

    void discardOutput(int index);

    void releaseOutputAt(int index, long renderTimeNs);

    int dequeueInputIndexNow();

    void applyParameters(Bundle bundle);

    void queueSecureInput(int index, CryptoInfoHolder cryptoInfoHolder, long presentationTimeUs, int flags);

    void queueInputData(int index, int size, long presentationTimeUs, int flags);

    void flushCodec();

    MediaFormat getFormat();

    void detachSurface();

    void setVideoScaling(int mode);

    void release();
}
