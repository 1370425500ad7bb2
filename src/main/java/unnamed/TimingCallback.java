package unnamed;

import androidx.media3.common.util.ParsableByteArray;

/* Receives caption payloads with their sample time (the media3 SEI reader's consume step). */
public interface TimingCallback {
    void applyTiming(long time, ParsableByteArray data);
}
