/*
 * Adapts MediaCodec's frame-rendered callback to FrameRenderedListener, passing the stored adapter
 * instead of the codec along with the presentation time and render time.
 */
package unnamed;

import android.media.MediaCodec;

/** Passes MediaCodec frame-rendered events on against the adapter. */
public final class FrameListenerBridge implements MediaCodec.OnFrameRenderedListener {
    public final int kind;
    public final Object adapter;
    public final FrameRenderedListener listener;

    public FrameListenerBridge(Object adapter, FrameRenderedListener listener, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
