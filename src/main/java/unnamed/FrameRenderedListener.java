package unnamed;

/** Told when the codec has rendered an output frame. */
public interface FrameRenderedListener {
    void onFrameRendered(Object adapter, long presentationTimeUs, long nanoTime);
}
