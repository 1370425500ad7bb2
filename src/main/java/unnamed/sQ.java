/*
 * Time conversions (media3 Util): K ms to us, U us to ms.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class sQ {
    private sQ() {
    }

    public static long K(long timeMs) {
        return Util.msToUs(timeMs);
    }

    public static long U(long timeUs) {
        return Util.usToMs(timeUs);
    }
}
