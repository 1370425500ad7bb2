/*
 * Tracks the codecs registered with a loudness controller; the controller is held as Object and
 * cast only after an API 35 check.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Build;

import java.util.HashSet;

/** The codecs registered with a loudness controller. */
public class LoudnessHelper {
    public Object controller;
    public final HashSet<MediaCodec> codecs = new HashSet<>();

    public void unregister(MediaCodec codec) {
        // remove runs first, so an unknown codec, a null controller or an older API level skips
        // the platform call.
        if (codecs.remove(codec) && controller != null && Build.VERSION.SDK_INT >= 35) {
            ((LoudnessCodecController) controller).removeMediaCodec(codec);
        }
    }
}
